package com.lannevel.porostwo.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The preview of a conversation's newest message: its text and time in milliseconds.
 */
public class SessionNewestMsg implements Serializable {
    @SerializedName("msg_body")
    private String body;
    @SerializedName("msg_time")
    private long msgTimestamp;

    public String getBody() { return body; }
    public void setBody(String body) { this.body = body; }
    public long getMsgTimestamp() { return msgTimestamp; }
    public void setMsgTimestamp(long msgTimestamp) { this.msgTimestamp = msgTimestamp; }
}
