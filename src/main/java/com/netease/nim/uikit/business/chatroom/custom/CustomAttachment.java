/*
 * Base for custom attachments. It holds the type string given at construction, lets subclasses
 * decode fields in parseData and build a payload in packData, and serializes to the
 * type-plus-payload envelope from CustomAttachParser.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

/**
 * 自定义消息基类
 */

public abstract class CustomAttachment implements MsgAttachment {

    public CustomAttachment(String action) {
        this.action = action;
    }

    private String action;

    protected abstract void parseData(JSONObject data);

    protected abstract JSONObject packData();

    @Override
    public String toJson(boolean send) {
        return CustomAttachParser.packData(action, packData());
    }


    /**
     * Null data is skipped, so parseData is never handed null through this path.
     */
    public void fromJson(JSONObject data) {
        if (data != null) {
            parseData(data);
        }
    }
}
