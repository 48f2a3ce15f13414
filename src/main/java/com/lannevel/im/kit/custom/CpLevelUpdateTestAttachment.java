/*
 * Holds the data of a CP popup sent with action VOICE_CHANNEL_ACTION and type CP_SWEAR_POPUP:
 * group and award text, two avatar URLs, two promotion texts and a level description. parseData
 * reads all seven keys as strings and packData writes the same seven back, so a parsed instance
 * round-trips unchanged. The only logic is in getPromote_text, which picks between the two
 * promotion texts.
 */
package com.lannevel.im.kit.custom;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;

public class CpLevelUpdateTestAttachment extends CustomAttachment {
    private String group_name;
    private String award_list;
    private String female_avatar_url;
    private String male_avatar_url;
    private String promote_text;
    private String lv_desc;
    private String male_promote_text;

    private final String KEY_GROUP_NAME = "group_name";
    private final String KEY_AWARD_LIST = "award_list";
    private final String KEY_FEMALE_AVATAR_URL = "female_avatar_url";
    private final String KEY_MALE_AVATAR_URL = "male_avatar_url";
    private final String KEY_PROMOTE_TEXT = "promote_text";
    private final String KEY_LV_DESC = "lv_desc";
    private final String KEY_MALE_PROMOTE_TEXT = "male_promote_text";


    public CpLevelUpdateTestAttachment() {
        super("VOICE_CHANNEL_ACTION", "CP_SWEAR_POPUP");
    }

    /**
     * Chains to the no-argument constructor first so the action and type are set before the two
     * fields; the remaining five fields stay null until parseData runs.
     */
    public CpLevelUpdateTestAttachment(String group_name, String award_list) {
        this();
        this.group_name = group_name;
        this.award_list = award_list;
    }

    public String getAward_list() {
        return award_list;
    }

    public String getFemale_avatar_url() {
        return female_avatar_url;
    }

    public String getGroup_name() {
        return group_name;
    }

    public String getLv_desc() {
        return lv_desc;
    }

    public String getMale_avatar_url() {
        return male_avatar_url;
    }

    /**
     * Prefers male_promote_text when it is non-null and non-empty, otherwise falls back to
     * promote_text. For example, male_promote_text "" and promote_text "Lv up" returns "Lv up"; if
     * both are absent, the result is null.
     */
    public String getPromote_text() {
        return !TextUtils.isEmpty(male_promote_text)?male_promote_text:promote_text;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_GROUP_NAME,group_name);
        object.put(KEY_AWARD_LIST,award_list);
        object.put(KEY_FEMALE_AVATAR_URL,female_avatar_url);
        object.put(KEY_MALE_AVATAR_URL,male_avatar_url);
        object.put(KEY_PROMOTE_TEXT,promote_text);
        object.put(KEY_LV_DESC,lv_desc);
        object.put(KEY_MALE_PROMOTE_TEXT,male_promote_text);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // getString yields null for absent keys, so each parse replaces every field, including
        // values given to the two-argument constructor.
        group_name = data.getString(KEY_GROUP_NAME);
        award_list = data.getString(KEY_AWARD_LIST);
        female_avatar_url = data.getString(KEY_FEMALE_AVATAR_URL);
        male_avatar_url = data.getString(KEY_MALE_AVATAR_URL);
        promote_text = data.getString(KEY_PROMOTE_TEXT);
        lv_desc = data.getString(KEY_LV_DESC);
        male_promote_text = data.getString(KEY_MALE_PROMOTE_TEXT);
    }
}
