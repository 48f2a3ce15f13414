/*
 * Holds a team invite message of subtype P2P_CP_TEAM, with team and IM team ids, the leader id,
 * the sender's avatar, name and id, a description, a voice URL and toast text. packData writes
 * nine values under fixed JSON keys. parseData reads nine keys directly with getString, with no
 * presence checks and no call to the parent, so any absent key sets its field to null. The
 * two-argument constructor fills only the sender's avatar and name, and the rest are set through
 * setters or parsing.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 情侣档开团消息
 */

public class InviteCoupleGameAttachment extends CustomAttachment {
    private String leaderId;
    private String teamId;
    private String teamImId;
    private String from_user_avatar;
    private String from_user_name;
    private String from_user_id;
    private String desc;
    private String status_str;
    private String msgId;
    private String voiceUrl;
    /**
     * status, status_str and order_id are reached only through their getters and setters; neither
     * packData nor parseData reads or writes them.
     */
    private int status;
    private String order_id;
    private String cToast;

    public String getDesc() {
        return desc;
    }

    public String getFrom_user_avatar() {
        return from_user_avatar;
    }

    public String getFrom_user_id() {
        return from_user_id;
    }

    public String getFrom_user_name() {
        return from_user_name;
    }

    public String getLeaderId() {
        return leaderId;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getOrder_id() {
        return order_id;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_str() {
        return status_str;
    }

    public String getTeamId() {
        return teamId;
    }

    public String getTeamImId() {
        return teamImId;
    }
    public String getVoiceUrl() {
        return voiceUrl;
    }

    public String getcToast() {
        return cToast;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setFrom_user_avatar(String from_user_avatar) {
        this.from_user_avatar = from_user_avatar;
    }

    public void setFrom_user_id(String from_user_id) {
        this.from_user_id = from_user_id;
    }

    public void setFrom_user_name(String from_user_name) {
        this.from_user_name = from_user_name;
    }

    public void setLeaderId(String leaderId) {
        this.leaderId = leaderId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    public void setTeamId(String teamId) {
        this.teamId = teamId;
    }

    public void setTeamImId(String teamImId) {
        this.teamImId = teamImId;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public void setcToast(String cToast) {
        this.cToast = cToast;
    }

    /**
     * Every instance is tagged with the channel string and the P2P_CP_TEAM subtype before any
     * field is set.
     */
    public InviteCoupleGameAttachment() {
        super("VOICE_CHANNEL_ACTION", "P2P_CP_TEAM");
    }

    /**
     * Callers pass the avatar first and the name second, even though the body assigns the name
     * first.
     */
    public InviteCoupleGameAttachment(    String from_user_avatar, String from_user_name ) {
        this();
        this.from_user_name = from_user_name;
        this.from_user_avatar = from_user_avatar;
    }

    /**
     * The string values, not the constant names, must match the peer's payload. Renaming a
     * constant is harmless, but changing its value breaks decoding of existing messages.
     */
    private final String KEY_TEAM_ID ="team_id";
    private final String KEY_TEAM_IM_ID ="team_im_id";
    private final String KEY_LEADER_ID ="leader_id";
    private final String KEY_FROM_USRE_AVATAR ="from_user_avatar";
    private final String KEY_FROM_USRE_NAME ="from_user_name";
    private final String KEY_FROM_USRE_ID ="from_user_id";
    private final String KEY_DESC ="desc";
    private final String KEY_MSG_ID ="msg_id";
    private final String KEY_VOICE_URL="voice_url";
    private final String KEY_C_TOAST="c_toast";


    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_TEAM_ID, teamId);
        jsonObject.put(KEY_TEAM_IM_ID, teamImId);
        jsonObject.put(KEY_LEADER_ID, leaderId);
        jsonObject.put(KEY_FROM_USRE_AVATAR, from_user_avatar);
        jsonObject.put(KEY_FROM_USRE_NAME, from_user_name);
        jsonObject.put(KEY_FROM_USRE_ID, from_user_id);
        jsonObject.put(KEY_DESC, desc);
        jsonObject.put(KEY_VOICE_URL,voiceUrl);
        jsonObject.put(KEY_C_TOAST,cToast);
        return jsonObject;
    }

    @Override
    protected void parseData( JSONObject dataObject ) {
        teamId = dataObject.getString(KEY_TEAM_ID);
        teamImId = dataObject.getString(KEY_TEAM_IM_ID);
        leaderId = dataObject.getString(KEY_LEADER_ID);
        from_user_avatar = dataObject.getString(KEY_FROM_USRE_AVATAR);
        from_user_name = dataObject.getString(KEY_FROM_USRE_NAME);
        from_user_id = dataObject.getString(KEY_FROM_USRE_ID);
        msgId = dataObject.getString(KEY_MSG_ID);
        voiceUrl =dataObject.getString(KEY_VOICE_URL);
        cToast =dataObject.getString(KEY_C_TOAST);
    }
}
