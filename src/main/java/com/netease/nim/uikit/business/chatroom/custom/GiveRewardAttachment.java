/*
 * Decodes a reward notice by copying its msg string. toJson is overridden to return null, so the
 * base envelope is never built for this type.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 打赏
 */
public class GiveRewardAttachment extends CustomAttachment {

    @Override
    protected void parseData(JSONObject data) {
        // msg stays null when the key is absent.
        msg = data.getString("msg");
    }

    @Override
    protected JSONObject packData() {
        return null;
    }


    private String msg;


    public GiveRewardAttachment(String action) {
        super(action);

    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
