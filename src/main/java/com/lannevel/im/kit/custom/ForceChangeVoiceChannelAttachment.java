/*
 * Models a forced voice-channel change that carries a user account and an integer action, tagged
 * VOICE_CHANNEL_ACTION / ForceChangeVoiceChannel. The account travels under the JSON key uid and
 * the integer under action, and parseData and packData use the same two keys.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class ForceChangeVoiceChannelAttachment extends CustomAttachment {

    private String account;
    /**
     * Payload value, separate from the message action that getCustomAttachmentAction returns.
     */
    private int action;

    private final String KEY_UID = "uid";
    private final String KEY_ACTION = "action";

    /**
     * Calls this() so the base action and type are set before the two fields.
     */
    public ForceChangeVoiceChannelAttachment(String account, int action) {
        this();
        this.account = account;
        this.action = action;
    }
    public ForceChangeVoiceChannelAttachment() {
        super("VOICE_CHANNEL_ACTION", "ForceChangeVoiceChannel");
    }

    public String getAccount() {
        return account;
    }

    public int getAction() {
        return action;
    }

    @Override
    protected void parseData(JSONObject data) {
        account = data.getString(KEY_UID);
        // The payload must contain action: getInteger returns null for a missing key, and unboxing
        // that null throws.
        action = data.getInteger(KEY_ACTION);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_UID, account);
        data.put(KEY_ACTION, action);
        return data;
    }
    public void setAccount(String account) {
        this.account = account;
    }
    public void setAction(int action) {
        this.action = action;
    }
}
