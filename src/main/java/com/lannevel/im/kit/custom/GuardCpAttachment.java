/*
 * Carries five string fields (nickname, avatar URL, message, voice URL and toast text), sent as
 * VOICE_CHANNEL_ACTION with type CP_TEAM_INVITE. parseData reads each field by its key and
 * packData writes the same five keys, so a parsed instance round-trips unchanged. Setters let one
 * be built field by field.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * cp 守护通知
 */
public class GuardCpAttachment extends CustomAttachment {
    private String nick_name;
    private String avatar_url;
    private String msg;
    /**
     * Stored in camelCase but carried under voice_url and c_toast on the wire.
     */
    private String voiceUrl;
    private String cToast;


    private final String KEY_NICK_NAME="nick_name";
    private final String KEY_AVATAR_URL="avatar_url";
    private final String KEY_MSG="msg";
    private final String KEY_VOICE_URL="voice_url";
    private final String KEY_C_TOAST="c_toast";

    public GuardCpAttachment(){
        super("VOICE_CHANNEL_ACTION", "CP_TEAM_INVITE");
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString gives null for any absent key, so no key is required, and a missing one clears
        // its field.
        nick_name = data.getString(KEY_NICK_NAME);
        avatar_url = data.getString(KEY_AVATAR_URL);
        msg = data.getString(KEY_MSG);
        voiceUrl = data.getString(KEY_VOICE_URL);
        cToast = data.getString(KEY_C_TOAST);
    }

    public String getAvatar_url() {
        return avatar_url;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick_name() {
        return nick_name;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getcToast() {
        return cToast;
    }


    /**
     * put keeps null values, so all five keys are present in the packed object.
     */
    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_NICK_NAME,nick_name);
        object.put(KEY_AVATAR_URL,avatar_url);
        object.put(KEY_MSG,msg);
        object.put(KEY_VOICE_URL,voiceUrl);
        object.put(KEY_C_TOAST,cToast);
        return object;
    }

    public void setAvatar_url(String avatar_url) {
        this.avatar_url = avatar_url;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setcToast(String cToast) {
        this.cToast = cToast;
    }
}
