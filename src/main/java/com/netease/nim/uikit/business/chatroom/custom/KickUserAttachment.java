/*
 * Decodes a kick notice by reading the removed user's id and name from the top-level JSON object.
 * toJson returns null instead of the base envelope, so this type cannot serialize itself.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 踢人
 */
public class KickUserAttachment extends CustomAttachment {

    @Override
    protected void parseData(JSONObject data) {
        // Either field stays null if its key is missing; nothing checks that an id was present.
        kick_user_id = data.getString("kick_user_id");
        kick_user_name = data.getString("kick_user_name");
    }

    @Override
    protected JSONObject packData() {
        return null;
    }


    private String kick_user_id; //被踢出房间的用户id
    private String kick_user_name;//被踢出房间的用户姓名

    public KickUserAttachment(String action) {
        super(action);
    }

    public String getKick_user_id() {
        return kick_user_id;
    }

    public String getKick_user_name() {
        return kick_user_name;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
