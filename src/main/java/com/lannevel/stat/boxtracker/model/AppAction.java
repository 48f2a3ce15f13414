/*
 * Holds one app action record as two strings, an action time and an action type. The getters and
 * setters store and return values with no checks, so either field stays null until it is set.
 */
package com.lannevel.stat.boxtracker.model;

public class AppAction {
    private String action_time;//事件上报时间戳
    private String app_action_type;

    public String getAction_time() {
        return action_time;
    }

    public String getApp_action_type() {
        return app_action_type;
    }

    public void setAction_time(String action_time) {
        this.action_time = action_time;
    }

    public void setApp_action_type(String app_action_type) {
        this.app_action_type = app_action_type;
    }

    @Override
    public String toString() {
        // The concatenation prints a null field as 'null' inside the quotes.
        return "AppAction{" +
                "action_time='" + action_time + '\'' +
                ", app_action_type='" + app_action_type + '\'' +
                '}';
    }
}
