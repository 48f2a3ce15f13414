package com.lannevel.porostwo.bean;

import com.lannevel.poros.entity.BaseBean;

import java.util.List;

/**
 * Answer of the message tab's index endpoint: the server-side rows (families, high score list,
 * system entries ...) that come before the 1:1 conversations.
 */
public class SessionIndexInfo extends BaseBean {
    @com.google.gson.annotations.SerializedName("session_list")
    private List<SessionCommBean> sessionList;

    public List<SessionCommBean> getSessionList() { return sessionList; }
    public void setSessionList(List<SessionCommBean> sessionList) { this.sessionList = sessionList; }
}
