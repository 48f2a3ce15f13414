/*
 * Carries room chat text with the type pair VOICE_CHANNEL_ACTION / roomText, holding a user level
 * and the text under the keys user_level and content.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class RoomChatAttachment extends CustomAttachment {
    private final String KEY_USER_LEVEL = "user_level";
    private final String KEY_CONTENT = "content";

    public String getContent() {
        return content;
    }

    public int getUser_level() {
        return user_level;
    }

    /**
     * -1 and the empty string are defaults only for locally built instances, because parseData
     * replaces both.
     */
    private int user_level = -1;
    private String  content = "";

    public void setContent(String content) {
        this.content = content;
    }

    public void setUser_level(int user_level) {
        this.user_level = user_level;
    }

    /**
     * Package-private, so code outside this package builds instances through the level-taking
     * constructor.
     */
    RoomChatAttachment() {
        super("VOICE_CHANNEL_ACTION", "roomText");
    }

    public RoomChatAttachment(int user_level) {
        this();
        this.user_level = user_level;
    }

    @Override
    protected JSONObject packData() {
        JSONObject packJson = new JSONObject();
        packJson.put(KEY_USER_LEVEL, user_level);
        packJson.put(KEY_CONTENT, content);
        return packJson;
    }

    @Override
    protected void parseData(JSONObject data) {
        // user_level must be present and numeric, because getInteger's result is unboxed into an
        // int and a missing key throws NullPointerException. A missing content key gives null, not
        // the empty default.
        user_level = data.getInteger(KEY_USER_LEVEL);
        content = data.getString(KEY_CONTENT);
    }
}
