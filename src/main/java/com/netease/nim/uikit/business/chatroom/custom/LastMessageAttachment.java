/*
 * Carries only its type: parseData reads nothing and toJson returns null, so the action string
 * passed to the constructor is its whole content.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;

public class LastMessageAttachment extends CustomAttachment {

    @Override
    protected void parseData(JSONObject data) {

    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    public LastMessageAttachment(String action) {
        super(action);
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
