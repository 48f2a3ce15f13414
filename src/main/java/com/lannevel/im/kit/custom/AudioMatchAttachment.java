/*
 * Holds a message text and a reward type. parseData reads them from the msg and reward_type keys;
 * setters and packData use the same two fields.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class AudioMatchAttachment extends CustomAttachment {

    private final String KEY_MSG = "msg";
    private final String KEY_REWARD_TYPE = "reward_type";

    private String msg;
    private String reward_type;

    public String getMsg() {
        return msg;
    }

    public String getReward_type() {
        return reward_type;
    }

    /**
     * Passes only the type to the superclass, unlike the fixed type-and-action constructors of
     * AitAttachment and CoinChangeAttachment.
     */
    public AudioMatchAttachment(String type) {
        super(type);
    }

    @Override
    public JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_MSG, msg);
        data.put(KEY_REWARD_TYPE, reward_type);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing key leaves the matching field null.
        msg = data.getString(KEY_MSG);
        reward_type = data.getString(KEY_REWARD_TYPE);
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setReward_type(String reward_type) {
        this.reward_type = reward_type;
    }

    // Receive-only message: nothing is serialized
    @Override
    public String toJson(boolean send) {
        return null;
    }
}
