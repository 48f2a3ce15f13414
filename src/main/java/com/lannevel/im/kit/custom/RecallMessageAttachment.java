/*
 * Holds the id of a message to recall, read from incoming JSON. It packs nothing: both packData
 * and toJson return null.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class RecallMessageAttachment extends CustomAttachment {
    public String getRecallMessageId() {
        return recall_message_id;
    }

    private String recall_message_id;

    /**
     * The caller supplies the type, unlike the fixed type pairs used by the other attachments
     * here.
     */
    public RecallMessageAttachment(String type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject data) {
        // No key check is done, so a missing key leaves the id null.
        recall_message_id = data.getString("recall_message_id");
    }

    @Override
    public String toJson(boolean b) {
        return null;
    }
}
