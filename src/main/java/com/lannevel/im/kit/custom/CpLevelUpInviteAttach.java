/*
 * Holds the data of an invite between two users: display words, a gift, a level, a group id, both
 * users' ids, nicknames and avatars, and several flags. packData writes fourteen fields to JSON,
 * and parseData reads seventeen keys, each only when it is present. Most fields have getters, and
 * some have setters. A few flags and remind_text are public fields that are read directly. isCPV2
 * tells one action value apart from all others.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CpLevelUpInviteAttach extends CustomAttachment {

    public static final int STATUS_EXPIRE = 1;

    private final String KEY_SHOW_WORDS = "show_words";
    private final String KEY_GIFT_NAME = "gift_name";
    private final String KEY_GIFT_PIC_URL = "gift_pic_url";
    private final String KEY_LEVEL_NAME = "level_name";
    private final String KEY_LEVEL = "level";
    private final String KEY_GROUP_ID = "group_id";
    private final String KEY_RAISE_TYPE = "raise_type";

    /**
     * This key and IS_SEND_GIFT_MAKE_CP lack the KEY_ prefix but are JSON keys like the rest.
     */
    private final String SHOW_RECALL_TIP = "show_recall_tip";

    private final String IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp";


    private final String KEY_TO_USER_NICK_NAME = "to_user_nick_name";
    private final String KEY_TO_USER_ID = "to_user_id";
    private final String KEY_FROM_USER_NICK_NAME = "from_user_nick_name";
    private final String KEY_FROM_USER_ID = "from_user_id";
    private final String KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url";
    private final String KEY_TO_USER_AVATAR_URL = "to_user_avatar_url";
    private final String KEY_SHOW_REJECT_BUTTON = "show_reject_button";
    private final String KEY_REMIND_TEXT = "remind_text";

    private String show_words;
    private String gift_name;
    private String gift_pic_url;
    private String level_name;
    private int level;
    private String group_id;
    private int raise_type;
    /**
     * Defaults to false and changes only when parseData finds the key or a caller assigns it.
     */
    public boolean show_recall_tip;
    public boolean is_send_gift_make_cp;

    public boolean show_reject_button;
    private String toUserNickName;
    private String toUserID;

    private String fromUserNickName;
    private String fromUserID;
    private String fromUserAvatar;
    private String toUserAvatar;
    public String remind_text;

    /**
     * True only when the action equals cp_advance_invite_xinwu; any other action gives false.
     */
    public boolean isCPV2() {
        return getCustomAttachmentAction().equals("cp_advance_invite_xinwu");
    }

    public boolean isIs_send_gift_make_cp() {
        return is_send_gift_make_cp;
    }

    public void setIs_send_gift_make_cp(boolean is_send_gift_make_cp) {
        this.is_send_gift_make_cp = is_send_gift_make_cp;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    public String getToUserID() {
        return toUserID;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getFromUserID() {
        return fromUserID;
    }

    public String getFromUserAvatar() {
        return fromUserAvatar;
    }

    public String getToUserAvatar() {
        return toUserAvatar;
    }

    public int getRaise_type() {
        return raise_type;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getShow_words() {
        return show_words;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_pic_url() {
        return gift_pic_url;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getLevel() {
        return level;
    }

    public CpLevelUpInviteAttach(String type) {
        super(type);
    }


    /**
     * Writes fourteen keys. parseData also reads raise_type, show_reject_button and remind_text,
     * but these are not written here, so after a pack-then-parse round trip they keep their
     * defaults.
     */
    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_SHOW_WORDS, show_words);
        data.put(KEY_GIFT_NAME, gift_name);
        data.put(KEY_GIFT_PIC_URL, gift_pic_url);
        data.put(KEY_LEVEL_NAME, level_name);
        // level is put as an int, so an unset level is written as 0.
        data.put(KEY_LEVEL, level);
        data.put(KEY_GROUP_ID, group_id);
        data.put(SHOW_RECALL_TIP, show_recall_tip);
        data.put(IS_SEND_GIFT_MAKE_CP, is_send_gift_make_cp);
        data.put(KEY_TO_USER_NICK_NAME, toUserNickName);
        data.put(KEY_TO_USER_ID, toUserID);
        data.put(KEY_FROM_USER_ID, fromUserID);
        data.put(KEY_TO_USER_AVATAR_URL, toUserAvatar);
        data.put(KEY_FROM_USER_AVATAR_URL, fromUserAvatar);
        data.put(KEY_FROM_USER_NICK_NAME, fromUserNickName);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Each key is checked before it is read, so an absent key keeps the field's current value
        // instead of overwriting it. Parsing into an object that already holds data can therefore
        // keep earlier values. For example, a payload with only level 3 changes level and leaves
        // every string as it was.
        if (data.containsKey(KEY_SHOW_WORDS)) {
            show_words = data.getString(KEY_SHOW_WORDS);
        }
        if (data.containsKey(KEY_GIFT_NAME)) {
            gift_name = data.getString(KEY_GIFT_NAME);
        }
        if (data.containsKey(KEY_GIFT_PIC_URL)) {
            gift_pic_url = data.getString(KEY_GIFT_PIC_URL);
        }
        if (data.containsKey(KEY_LEVEL_NAME)) {
            level_name = data.getString(KEY_LEVEL_NAME);
        }
        if (data.containsKey(KEY_LEVEL)) {
            // The key is known to exist here, but getInteger still returns an Integer, so a key
            // whose value is null throws NullPointerException on unboxing.
            level = data.getInteger(KEY_LEVEL);
        }
        if (data.containsKey(KEY_GROUP_ID)) {
            group_id = data.getString(KEY_GROUP_ID);
        }
        if (data.containsKey(KEY_RAISE_TYPE)) {
            // raise_type is set only here; it has a getter but no setter.
            raise_type = data.getInteger(KEY_RAISE_TYPE);
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            // getBooleanValue gives false for a null value, so a key that is present but null
            // resets the flag to false.
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP);
        }
        if (data.containsKey(IS_SEND_GIFT_MAKE_CP)) {
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP);
        }
        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            toUserNickName = data.getString(KEY_TO_USER_NICK_NAME);
        }
        if (data.containsKey(KEY_TO_USER_ID)) {
            toUserID = data.getString(KEY_TO_USER_ID);
        }
        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME);
        }
        if (data.containsKey(KEY_FROM_USER_ID)) {
            fromUserID = data.getString(KEY_FROM_USER_ID);
        }
        if (data.containsKey(KEY_TO_USER_AVATAR_URL)) {
            toUserAvatar = data.getString(KEY_TO_USER_AVATAR_URL);
        }
        if (data.containsKey(KEY_FROM_USER_AVATAR_URL)) {
            fromUserAvatar = data.getString(KEY_FROM_USER_AVATAR_URL);
        }
        if (data.containsKey(KEY_SHOW_REJECT_BUTTON)) {
            // show_reject_button and remind_text are filled only by this method or by direct field
            // assignment.
            show_reject_button = data.getBooleanValue(KEY_SHOW_REJECT_BUTTON);
        }
        if (data.containsKey(KEY_REMIND_TEXT)) {
            remind_text = data.getString(KEY_REMIND_TEXT);
        }
    }

    public void setShow_words(String show_words) {
        this.show_words = show_words;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_pic_url(String gift_pic_url) {
        this.gift_pic_url = gift_pic_url;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    /**
     * Setters cover both users' ids and avatars; the two nicknames are set only by parseData.
     */
    public void setToUserID(String toUserID) {
        this.toUserID = toUserID;
    }

    public void setFromUserID(String fromUserID) {
        this.fromUserID = fromUserID;
    }

    public void setFromUserAvatar(String fromUserAvatar) {
        this.fromUserAvatar = fromUserAvatar;
    }

    public void setToUserAvatar(String toUserAvatar) {
        this.toUserAvatar = toUserAvatar;
    }
}
