/*
 * Reads a banned user's id and name from the top-level JSON object into two strings. packData and
 * toJson both return null, so this attachment can decode but not serialize itself.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 禁言
 */
public class BanUserAttachment extends CustomAttachment {

    @Override
    protected void parseData(JSONObject data) {
        // fastjson getString yields null for a missing key, so either field can stay null.
        ban_user_id = data.getString("ban_user_id");
        ban_user_name = data.getString("ban_user_name");
    }

    @Override
    protected JSONObject packData() {
        return null;
    }


    private String ban_user_id;
    private String ban_user_name;



    public BanUserAttachment(String action) {
        super(action);

    }

    public String getBan_user_id() {
        return ban_user_id;
    }

    public String getBan_user_name() {
        return ban_user_name;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
