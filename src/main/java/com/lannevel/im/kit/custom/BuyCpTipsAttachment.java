/*
 * Holds a users string, an integer score and a message, parsed from keys of the same names. The
 * setters only change local state, and nothing is packed.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class BuyCpTipsAttachment extends CustomAttachment {

    private String users;

    private int score;

    private String msg;


    public BuyCpTipsAttachment(String type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        this.users = data.getString("users");
        // getInteger returns an Integer that is unboxed into the int field, so a missing or null
        // score throws NullPointerException; users and msg just become null.
        this.score = data.getInteger("score");
        this.msg = data.getString("msg");
    }

    public String getUsers() {
        return users;
    }

    public int getScore() {
        return score;
    }

    public String getMsg() {
        return msg;
    }

    public void setUsers(String users) {
        this.users = users;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    // Receive-only message: nothing is serialized
    @Override
    public String toJson(boolean send) {
        return null;
    }
}
