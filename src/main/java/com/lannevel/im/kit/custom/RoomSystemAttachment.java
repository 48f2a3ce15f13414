/*
 * Carries a room system notice with the type pair VOICE_CHANNEL_ACTION / RoomSystem, whose only
 * payload is content text.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class RoomSystemAttachment extends CustomAttachment {
    public String getContent() {
        return content;
    }

    private String content;
    private final String KEY_CONTENT = "content";

    public void setContent(String content) {
        this.content = content;
    }

    public RoomSystemAttachment() {
        super("VOICE_CHANNEL_ACTION", "RoomSystem");
    }

    @Override
    protected JSONObject packData() {
        JSONObject packJson = new JSONObject();
        packJson.put(KEY_CONTENT, content);
        return packJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Reads content only when the key is present, so a missing key keeps the current value
        // rather than clearing it.
        if (data.containsKey(KEY_CONTENT)) {
            content = data.getString(KEY_CONTENT);
        }
    }
}
