/*
 * Pairs a list of Event objects with a separate list of event id strings. The setters keep the
 * lists they are given, and nothing keeps the two lists the same length or order.
 */
package com.lannevel.stat.boxtracker.model;

import java.util.List;

public class DataBlock {
    private List<Event> event;
    private List<String> eventIds;

    public List<Event> getEvent() {
        return event;
    }

    public List<String> getEventIds() {
        return eventIds;
    }

    public void setEvent(List<Event> event) {
        this.event = event;
    }

    public void setEventIds(List<String> eventIds) {
        this.eventIds = eventIds;
    }

    @Override
    public String toString() {
        // Only the event list is printed; eventIds is left out.
        return "DataBlock{" +
                "event=" + event +
                '}';
    }
}
