/*
 * Carries one tracked event: its page, the referring page, user and session ids, an event id and
 * name, a long timestamp and a list of KeyValueBean parameters. Getters and setters pass values
 * through unchanged, with no checks.
 */
package com.lannevel.stat.boxtracker.model;

import java.util.List;

public class Event {
    private String act_page;
    private String event_id;
    private String event_name;
    /**
     * Holds the list reference given to setParameter, or null if it was never set.
     */
    private List<KeyValueBean> parameter;
    private String refer;
    private String session_id;
    /**
     * Primitive long, so an unset event reads 0 rather than null like the String fields.
     */
    private long timestamp;
    private String uid;

    public String getAct_page() {
        return act_page;
    }

    public String getEvent_id() {
        return event_id;
    }

    public String getEvent_name() {
        return event_name;
    }

    public List<KeyValueBean> getParameter() {
        return parameter;
    }

    public String getRefer() {
        return refer;
    }

    public String getSession_id() {
        return session_id;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUid() {
        return uid;
    }

    public void setAct_page(String act_page) {
        this.act_page = act_page;
    }

    public void setEvent_id(String event_id) {
        this.event_id = event_id;
    }

    public void setEvent_name(String event_name) {
        this.event_name = event_name;
    }

    public void setParameter(List<KeyValueBean> parameter) {
        this.parameter = parameter;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    @Override
    public String toString() {
        // Leaves out event_id and session_id, and quotes the numeric timestamp like a string, e.g.
        // timestamp='0' for an unset event.
        return "Event{" +
                "act_page='" + act_page + '\'' +
                ", refer='" + refer + '\'' +
                ", uid='" + uid + '\'' +
                ", event_name='" + event_name + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", parameter=" + parameter +
                '}';
    }
}
