/*
 * Carries an invite message of subtype CP_INVITE and converts it to and from a fastjson
 * JSONObject. Both field-setting constructors chain to the no-argument one through this(), so
 * every instance carries the same two type strings passed to CommonStatusAttachment. packData
 * writes each invite field under its snake_case key. parseData first passes the same object to the
 * parent's parseData. It then reads order_id, status_str, desc and msg_id unconditionally, and the
 * remaining keys only when they are present.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 情侣档邀请
 */

public class InviteCoupleAttachment extends CommonStatusAttachment {
    private String order_id;
    private String desc;
    private String status_str;
    private int status;
    private String msgId;
    private boolean is_trial;
    private String card_title;
    private String box_key_one;
    private String box_key_two;
    private String login_bonus;
    public String getBox_key_one() {
        return box_key_one;
    }

    public String getBox_key_two() {
        return box_key_two;
    }

    public String getCard_title() {
        return card_title;
    }

    public String getDesc() {
        return desc;
    }

    public String getLogin_bonus() {
        return login_bonus;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getStatus_str() {
        return status_str;
    }

    public boolean isIs_trial() {
        return is_trial;
    }

    /**
     * Every other constructor calls this one first, so the two type strings are set before any
     * field is assigned.
     */
    public InviteCoupleAttachment() {
        super("VOICE_CHANNEL_ACTION", "CP_INVITE");
    }
    public void setBox_key_one(String box_key_one) {
        this.box_key_one = box_key_one;
    }

    public void setBox_key_two(String box_key_two) {
        this.box_key_two = box_key_two;
    }

    public void setCard_title(String card_title) {
        this.card_title = card_title;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public void setIs_trial(boolean is_trial) {
        this.is_trial = is_trial;
    }

    public void setLogin_bonus(String login_bonus) {
        this.login_bonus = login_bonus;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setStatus_str(String status_str) {
        this.status_str = status_str;
    }

    private final String KEY_STATUS_STR="status_str";
    private final String KEY_STATUS="status";
    private final String KEY_ORDER_ID="order_id";
    private final String KEY_DESC="desc";
    private final String KEY_MSG_ID="msg_id";
    private final String KEY_IS_TRIAL="is_trial";
    private final String KEY_CARD_TITLE="card_title";
    private final String KEY_BOX_KEY_ONE="box_key_one";
    private final String KEY_BOX_KEY_TWO="box_key_two";
    private final String KEY_LOGIN_BONUS="login_bonus";

    /**
     * The short form leaves card_title, both box keys and login_bonus null, so packData stores
     * those keys with null values.
     */
    public InviteCoupleAttachment( String orderId, String statusStr, String desc, int status, boolean isTrial ) {
        this();
        this.order_id=orderId;
        this.status_str=statusStr;
        this.status=status;
        this.desc=desc;
        this.is_trial=isTrial;
    }

    /**
     * Parameter order differs from the assignment order below: cardTitle comes before the two box
     * keys, and loginBonus comes last.
     */
    public InviteCoupleAttachment( String orderId, String statusStr, String desc, int status, boolean isTrial,
                                   String cardTitle, String boxKeyOne, String boxKeyTwo, String loginBonus ) {
        this();
        this.order_id=orderId;
        this.status_str=statusStr;
        this.status=status;
        this.desc=desc;
        this.is_trial=isTrial;
        this.box_key_one=boxKeyOne;
        this.box_key_two=boxKeyTwo;
        this.card_title=cardTitle;
        this.login_bonus=loginBonus;
    }

    @Override
    protected JSONObject packData() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put(KEY_ORDER_ID, order_id);
        jsonObject.put(KEY_STATUS, status);
        jsonObject.put(KEY_DESC, desc);
        jsonObject.put(KEY_STATUS_STR, status_str);
        jsonObject.put(KEY_IS_TRIAL, is_trial);
        jsonObject.put(KEY_BOX_KEY_ONE, box_key_one);
        jsonObject.put(KEY_BOX_KEY_TWO, box_key_two);
        jsonObject.put(KEY_CARD_TITLE, card_title);
        jsonObject.put(KEY_LOGIN_BONUS, login_bonus);
        return jsonObject;
    }

    @Override
    protected void parseData( JSONObject dataObject ) {
        // The parent reads the same object first, and this class's keys are read after it returns.
        super.parseData(dataObject);
        order_id=dataObject.getString(KEY_ORDER_ID);
        status_str=dataObject.getString(KEY_STATUS_STR);
        desc=dataObject.getString(KEY_DESC);
        // msgId is filled only from incoming data and has no getter or setter here.
        msgId=dataObject.getString(KEY_MSG_ID);
        // getBoolean returns a Boolean that is null for a missing key, and assigning that to the
        // primitive would throw on unboxing. The containsKey check leaves the previous value,
        // false on a fresh instance, in place.
        if( dataObject.containsKey(KEY_IS_TRIAL) )
            is_trial=dataObject.getBoolean(KEY_IS_TRIAL);
        // The four optional string keys are guarded the same way, so a payload without them keeps
        // whatever values the fields already hold instead of overwriting them with null.
        if(dataObject.containsKey(KEY_CARD_TITLE))
            card_title=dataObject.getString(KEY_CARD_TITLE);
        if(dataObject.containsKey(KEY_LOGIN_BONUS))
            login_bonus=dataObject.getString(KEY_LOGIN_BONUS);
        if(dataObject.containsKey(KEY_BOX_KEY_TWO))
            box_key_two=dataObject.getString(KEY_BOX_KEY_TWO);
        if(dataObject.containsKey(KEY_BOX_KEY_ONE))
            box_key_one=dataObject.getString(KEY_BOX_KEY_ONE);
    }
}
