/*
 * Decodes a recall notice by reading the id of the withdrawn message from the top-level JSON
 * object. It serializes to null rather than the base envelope.
 */
package com.netease.nim.uikit.business.chatroom.custom;

import com.alibaba.fastjson.JSONObject;

/****
 * 撤回消息
 */
public class RecallMessageAttachment extends CustomAttachment {

    @Override
    protected void parseData(JSONObject data) {
        // The id is null when the key is absent, so a caller has to check it before looking up the
        // message.
        recall_message_id = data.getString("recall_message_id");
    }

    @Override
    protected JSONObject packData() {
        return null;
    }


    private String recall_message_id;//撤回的消息Id


    public RecallMessageAttachment(String action) {
        super(action);
    }

    /**
     * Exposes recall_message_id under a camel-case getter name.
     */
    public String getRecallMessageId() {
        return recall_message_id;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
