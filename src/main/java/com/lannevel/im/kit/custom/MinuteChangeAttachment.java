/*
 * Decodes a minutes update, subtype MINUTES_CHANGE, into minute and free-minute counts, a coins
 * string and a ts string. packData and toJson return null, so the class only reads incoming data.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class MinuteChangeAttachment extends CustomAttachment {

    private int minutes;
    private int free_minutes;
    private String coins;
    private String ts;

    public String getCoins() {
        return coins;
    }

    public int getFree_minutes() {
        return free_minutes;
    }

    public int getMinutes() {
        return minutes;
    }

    public void setCoins(String coins) {
        this.coins = coins;
    }

    public void setFree_minutes(int free_minutes) {
        this.free_minutes = free_minutes;
    }

    public void setMinutes(int minutes) {
        this.minutes = minutes;
    }

    public MinuteChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", "MINUTES_CHANGE");
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject dataObject) {
        // getInteger yields an Integer that is unboxed into int, so minutes and free_minutes must
        // both be present. A missing key gives null and throws NullPointerException, while a
        // missing coins or ts simply becomes null.
        minutes = dataObject.getInteger("minutes");
        coins = dataObject.getString("coins");
        free_minutes = dataObject.getInteger("free_minutes");
        ts = dataObject.getString("ts");
    }

    @Override
    public String toJson(boolean b) {
        return null;
    }
}
