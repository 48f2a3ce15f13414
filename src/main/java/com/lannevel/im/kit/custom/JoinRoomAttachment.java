/*
 * Describes a user entering a voice room, subtype JoinRoom, with account, nickname, level, source
 * tag, an optional family name and enter-scene tip text. packData and parseData map these to
 * fastjson keys. user_level stays at -1 and family_name keeps its value when their keys are
 * absent. isMiniUser derives a flag from the source tag.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 进房间公告
 */
public class JoinRoomAttachment extends CustomAttachment {
    private final String KEY_UID = "uid";
    private final String KEY_NICK = "nick";
    private final String KEY_USER_LEVEL = "user_level";
    private final String KEY_FROM = "from";
    private final String KEY_FAMILY_NAME = "family_name";

    private String account;
    private String nick;
    /**
     * -1 marks a level that was never supplied; parseData replaces it only when user_level is
     * present.
     */
    private int user_level = -1;
    private String from;
    private String family_name;
    /**
     * Public and accessed directly, and serialized under the literal key enterSceneTip rather than
     * a constant.
     */
    public String enterSceneTip;

    public String getAccount() {
        return account;
    }

    public String getFamily_name() {
        return family_name;
    }

    public String getFrom() {
        return from;
    }

    public String getNick() {
        return nick;
    }

    public int getUser_level() {
        return user_level;
    }

    public void setAccount( String account ) {
        this.account = account;
    }

    public void setFamily_name( String family_name ) {
        this.family_name = family_name;
    }

    public void setFrom( String from ) {
        this.from = from;
    }

    public void setNick( String nick ) {
        this.nick = nick;
    }

    public void setUser_level( int user_level ) {
        this.user_level = user_level;
    }

    public JoinRoomAttachment() {
        super("VOICE_CHANNEL_ACTION", "JoinRoom");
    }

    public JoinRoomAttachment( String account, String nick ) {
        this();
        this.account = account;
        this.nick = nick;
    }

    /**
     * Putting the literal on the left makes a null from return false instead of throwing. Only the
     * exact lowercase string mini gives true.
     */
    public boolean isMiniUser() {
        String from = getFrom();
        return "mini".equals(from);
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_UID, account);
        jsonObject.put(KEY_NICK, nick);
        jsonObject.put(KEY_USER_LEVEL, user_level);
        jsonObject.put(KEY_FROM, from);
        jsonObject.put("enterSceneTip", enterSceneTip);
        return jsonObject;
    }

    @Override
    protected void parseData( JSONObject dataObject ) {
        account = dataObject.getString(KEY_UID);
        nick = dataObject.getString(KEY_NICK);
        // getInteger returns null for a missing key. The guard keeps the -1 default and avoids
        // unboxing null into the int.
        if ( dataObject.containsKey(KEY_USER_LEVEL) ) {
            user_level = dataObject.getInteger(KEY_USER_LEVEL);
        }
        if ( dataObject.containsKey(KEY_FAMILY_NAME) ) {
            family_name = dataObject.getString(KEY_FAMILY_NAME);
        }
        // from and enterSceneTip are read without a guard, so an absent key sets them to null.
        from = dataObject.getString(KEY_FROM);
        enterSceneTip=dataObject.getString("enterSceneTip");
    }
}
