/*
 * Describes one page visit: the page, the page it was reached from, and start and end times, all
 * held as strings with plain getters and setters.
 */
package com.lannevel.stat.boxtracker.model;

public class Page {
    private String act_page;
    /**
     * Start and end times stay strings; nothing here parses them or checks that the end comes
     * after the start.
     */
    private String page_end_time;
    private String page_start_time;
    private String refer;

    public String getAct_page() {
        return act_page;
    }

    public String getPage_end_time() {
        return page_end_time;
    }

    public String getPage_start_time() {
        return page_start_time;
    }

    public String getRefer() {
        return refer;
    }

    public void setAct_page(String act_page) {
        this.act_page = act_page;
    }

    public void setPage_end_time(String page_end_time) {
        this.page_end_time = page_end_time;
    }

    public void setPage_start_time(String page_start_time) {
        this.page_start_time = page_start_time;
    }

    public void setRefer(String refer) {
        this.refer = refer;
    }

    @Override
    public String toString() {
        // Fields print in visit order: page, refer, start time, end time.
        return "Page{" +
                "act_page='" + act_page + '\'' +
                ", refer='" + refer + '\'' +
                ", page_start_time='" + page_start_time + '\'' +
                ", page_end_time='" + page_end_time + '\'' +
                '}';
    }
}
