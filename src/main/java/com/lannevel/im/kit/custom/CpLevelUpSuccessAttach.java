/*
 * Carries the payload of a CP level-up notice: parseData fills the fields from an incoming JSON
 * object, and packData writes them back under the same snake_case keys. The no-argument
 * constructor tags the notice with action VOICE_CHANNEL_ACTION and type cp_advance_success. The
 * one-argument constructor lets the caller choose the action, which isCPV2 later compares against.
 * Seven keys are read unconditionally and seven only when present, so a field whose key is absent
 * keeps its Java default of null, 0 or false. Getters and setters expose most fields, but the two
 * user ids have neither.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CpLevelUpSuccessAttach extends CustomAttachment {

    private String show_words;
    private String gift_name;
    private String gift_pic_url;
    private String level_name;
    private int level;
    private String group_id;
    private int level_rank;
    private int raise_type;
    /**
     * Public, so it is accessed without a getter; parseData sets it only when show_recall_tip is
     * present, otherwise it stays false.
     */
    public boolean show_recall_tip;
    private String toUserNickName;
    private String toUserID;
    private String fromUserID;
    private String fromUserNickName;
    public boolean is_send_gift_make_cp;
    /**
     * JSON key names shared by parseData and packData; changing one renames that field on the wire
     * in both directions.
     */
    private final String KEY_SHOW_WORDS = "show_words";
    private final String KEY_GIFT_NAME = "gift_name";
    private final String KEY_GIFT_PIC_URL = "gift_pic_url";
    private final String KEY_LEVEL_NAME = "level_name";
    private final String KEY_LEVEL = "level";
    private final String KEY_GROUP_ID = "group_id";
    private final String KEY_LEVEL_RANK = "level_rank";
    private final String KEY_RAISE_TYPE = "raise_type";
    private final String SHOW_RECALL_TIP = "show_recall_tip";
    private final String KEY_TO_USER_NICK_NAME = "to_user_nick_name";
    private final String KEY_FROM_USER_NICK_NAME = "from_user_nick_name";
    private final String IS_SEND_GIFT_MAKE_CP = "is_send_gift_make_cp";
    private final String KEY_TO_USER_ID = "to_user_id";
    private final String KEY_FROM_USER_ID = "from_user_id";
    /**
     * Default wire identity: action VOICE_CHANNEL_ACTION with type cp_advance_success, so toJson
     * packs both.
     */
    public CpLevelUpSuccessAttach() {
        super("VOICE_CHANNEL_ACTION","cp_advance_success");
    }

    /**
     * Uses the given string as the action and leaves type null, so toJson packs without a type.
     */
    public CpLevelUpSuccessAttach(String type) {
        super(type);
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getGift_pic_url() {
        return gift_pic_url;
    }

    public String getGroup_id() {
        return group_id;
    }

    public int getLevel() {
        return level;
    }

    public String getLevel_name() {
        return level_name;
    }

    public int getLevel_rank() {
        return level_rank;
    }

    public int getRaise_type() {
        return raise_type;
    }

    public String getShow_words() {
        return show_words;
    }

    public String getToUserNickName() {
        return toUserNickName;
    }

    /**
     * True only when the action equals cp_advance_success_xinwu, which can come only from the
     * one-argument constructor, since the no-argument one sets the action to VOICE_CHANNEL_ACTION.
     */
    public boolean isCPV2() {
        return getCustomAttachmentAction().equals("cp_advance_success_xinwu");
    }

    @Override
    protected void parseData(JSONObject data) {
        show_words = data.getString(KEY_SHOW_WORDS);
        gift_name = data.getString(KEY_GIFT_NAME);
        gift_pic_url = data.getString(KEY_GIFT_PIC_URL);
        level_name = data.getString(KEY_LEVEL_NAME);
        // getInteger returns a boxed Integer that is unboxed into the int field, so the payload
        // must carry level and level_rank; an absent key yields null, and the unboxing throws a
        // NullPointerException.
        level = data.getInteger(KEY_LEVEL);
        group_id = data.getString(KEY_GROUP_ID);
        level_rank = data.getInteger(KEY_LEVEL_RANK);
        // Guarded reads: without these checks an absent raise_type would throw the same way on
        // unboxing, and absent strings would overwrite earlier values with null.
        if(data.containsKey(KEY_RAISE_TYPE)){
            raise_type = data.getInteger(KEY_RAISE_TYPE);
        }
        if(data.containsKey(SHOW_RECALL_TIP)){
            // getBooleanValue returns a primitive directly and treats a null value as false.
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP);
        }
        if(data.containsKey(KEY_TO_USER_NICK_NAME)){
            toUserNickName = data.getString(KEY_TO_USER_NICK_NAME);
        }

        if(data.containsKey(KEY_FROM_USER_NICK_NAME)){
            fromUserNickName = data.getString(KEY_FROM_USER_NICK_NAME);
        }

        if(data.containsKey(IS_SEND_GIFT_MAKE_CP)){
            is_send_gift_make_cp = data.getBooleanValue(IS_SEND_GIFT_MAKE_CP);
        }

        if(data.containsKey(KEY_TO_USER_ID)){
            toUserID = data.getString(KEY_TO_USER_ID);
        }

        if(data.containsKey(KEY_FROM_USER_ID)){
            fromUserID = data.getString(KEY_FROM_USER_ID);
        }
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_SHOW_WORDS,show_words);
        object.put(KEY_GIFT_NAME,gift_name);
        object.put(KEY_GIFT_PIC_URL,gift_pic_url);
        object.put(KEY_LEVEL_NAME,level_name);
        object.put(KEY_LEVEL,level);
        object.put(KEY_GROUP_ID,group_id);
        object.put(KEY_LEVEL_RANK,level_rank);
        // Every field is written, including optional ones that were never received; for example,
        // an attachment parsed without raise_type packs raise_type 0 and show_recall_tip false.
        object.put(KEY_RAISE_TYPE,raise_type);
        object.put(SHOW_RECALL_TIP,show_recall_tip);
        object.put(KEY_TO_USER_NICK_NAME,toUserNickName);
        object.put(IS_SEND_GIFT_MAKE_CP,is_send_gift_make_cp);
        object.put(KEY_TO_USER_ID,toUserID);
        object.put(KEY_FROM_USER_ID,fromUserID);
        object.put(KEY_FROM_USER_NICK_NAME,fromUserNickName);
        return object;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setGift_pic_url(String gift_pic_url) {
        this.gift_pic_url = gift_pic_url;
    }

    public void setGroup_id(String group_id) {
        this.group_id = group_id;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public void setLevel_name(String level_name) {
        this.level_name = level_name;
    }

    public void setLevel_rank(int level_rank) {
        this.level_rank = level_rank;
    }

    public void setRaise_type(int raise_type) {
        this.raise_type = raise_type;
    }

    public void setShow_words(String show_words) {
        this.show_words = show_words;
    }
}
