/*
 * Holds a notice text and an integer type, filled only by parseData and read through getters.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CoinNotEnoughAttachment extends CustomAttachment {

    private String desc;
    private int type;

    public String getDesc() {
        return desc;
    }

    public int getType() {
        return type;
    }

    public CoinNotEnoughAttachment(String type) {
        super(type);
    }


    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The description comes from the msg key, not from a desc key.
        this.desc = data.getString("msg");
        // The Integer is unboxed, so a missing or null type key throws NullPointerException.
        this.type = data.getInteger("type");
    }

    // Receive-only message: nothing is serialized
    @Override
    public String toJson(boolean send) {
        return null;
    }
}
