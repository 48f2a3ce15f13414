/*
 * Holds the data of a rejected invite between two users: titles, a wish, gift and level details,
 * both users' ids, avatars and nicknames, certificate and swear words, a group id, a raise type
 * and a flag. parseData fills fifteen fields unconditionally and four more only when their keys
 * exist. packData writes just the two nicknames and the flag. Fields are public, so callers read
 * them directly, and isCPV2 tells one action value apart from all others.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CpLevelUpRejectAttach extends CustomAttachment {

    /**
     * Key strings match those CpLevelUpInviteAttach uses for the same data, such as gift_name,
     * level and group_id.
     */
    private static final String KEY_RAISE_TYPE = "raise_type";
    private static final String IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp";
    private static final String KEY_TITLE = "title";
    private static final String KEY_SELF_SUB_TITLE = "self_sub_title";
    private static final String KEY_TARGET_SUB_TITLE = "target_sub_title";
    private static final String KEY_WISH = "wish";
    private static final String KEY_GIFT_NAME = "gift_name";
    private static final String KEY_GIFT_PIC_URL = "gift_pic_url";
    private static final String KEY_LEVEL_NAME = "level_name";
    private static final String KEY_FROM_USER_ID = "from_user_id";
    private static final String KEY_TO_USER_ID = "to_user_id";
    private static final String KEY_FROM_USER_AVATAR_URL = "from_user_avatar_url";
    private static final String KEY_LEVEL = "level";
    private static final String KEY_TO_USER_AVATAR_URL = "to_user_avatar_url";
    private static final String KEY_CERTIFICATE_WORDS = "certificate_words";
    private static final String KEY_SWEAR_WORDS = "swear_words";
    private static final String KEY_TO_USER_NICK_NAME = "to_user_nick_name";
    private static final String KEY_FROM_USER_NICK_NAME = "from_user_nick_name";
    private static final String GROUP_ID = "group_id";

    public boolean is_send_gift_make_cp;
    public int raise_type;
    public String title;
    public String selfSubTile;
    public String targetSubTile;
    public String wish;
    public String giftName;
    public String giftPicUrl;
    public String levelName;
    public String fromUserId;
    public String toUserId;
    public String fromUserAvatarUrl;
    public int level;
    public String toUserAvatarUrl;
    public String certificate_words;
    public String swear_words;


    public String show_recall_tip;
    public String toUserNickName;
    public String fromUserNickName;
    public String group_id;


    /**
     * True only when the action equals cp_advance_reject_xinwu.
     */
    public boolean isCPV2() {
        return getCustomAttachmentAction().equals("cp_advance_reject_xinwu");
    }

    public int getRaise_type() {
        return raise_type;
    }

    public CpLevelUpRejectAttach(String type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        // Only these three keys are written. Parsing this output gives null for every
        // unconditionally read string, level 0, and an unchanged raise_type, since that key is
        // absent.
        data.put(KEY_TO_USER_NICK_NAME, toUserNickName);
        data.put(KEY_FROM_USER_NICK_NAME, fromUserNickName);
        data.put(IS_SEND_GIFT_MAKE_CP, is_send_gift_make_cp);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // These reads run unconditionally, so each one overwrites its field, with null for a
        // missing string key.
        title = data.getString(KEY_TITLE);
        selfSubTile = data.getString(KEY_SELF_SUB_TITLE);
        targetSubTile = data.getString(KEY_TARGET_SUB_TITLE);
        wish = data.getString(KEY_WISH);
        giftName = data.getString(KEY_GIFT_NAME);

        giftPicUrl = data.getString(KEY_GIFT_PIC_URL);
        levelName = data.getString(KEY_LEVEL_NAME);
        fromUserId = data.getString(KEY_FROM_USER_ID);
        toUserId = data.getString(KEY_TO_USER_ID);
        fromUserAvatarUrl = data.getString(KEY_FROM_USER_AVATAR_URL);
        // getIntValue returns a primitive, so a missing or null level becomes 0 instead of
        // throwing.
        level = data.getIntValue(KEY_LEVEL);
        toUserAvatarUrl = data.getString(KEY_TO_USER_AVATAR_URL);
        certificate_words = data.getString(KEY_CERTIFICATE_WORDS);
        swear_words = data.getString(KEY_SWEAR_WORDS);
        group_id = data.getString(GROUP_ID);
        // The last four keys are read only if present, so each of those fields keeps its earlier
        // value when its key is absent.
        if (data.containsKey(KEY_TO_USER_NICK_NAME)) {
            toUserNickName = data.getString(KEY_TO_USER_NICK_NAME);
        }
        if (data.containsKey(KEY_FROM_USER_NICK_NAME)) {
            fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME);
        }
        if (data.containsKey(KEY_RAISE_TYPE)) {
            // The Integer is unboxed, so a raise_type key whose value is null throws
            // NullPointerException.
            raise_type = data.getInteger(KEY_RAISE_TYPE);
        }
        if (data.containsKey(IS_SEND_GIFT_MAKE_CP)) {
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP);
        }
    }
}
