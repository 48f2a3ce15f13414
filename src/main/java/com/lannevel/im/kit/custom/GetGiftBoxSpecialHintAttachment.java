/*
 * Holds a big-award notice from a gift box: a nickname, gift name, gift image and message, each a
 * string under a key of the same name. It is sent as VOICE_CHANNEL_ACTION with type
 * GIFT_BOX_BIG_AWARD. parseData and packData mirror each other over the four keys, and setters let
 * a notice be filled in field by field for sending.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class GetGiftBoxSpecialHintAttachment extends CustomAttachment {
    /**
     * Public so the type string can be referenced without an instance; the constructor passes it
     * to the base as the type.
     */
    public static final String GIFT_BOX_BIG_AWARD = "GIFT_BOX_BIG_AWARD";

    private String nick_name;
    private String gift_name;
    private String gift_image;
    private String msg;

    private final String KEY_NICK_NAME = "nick_name";
    private final String KEY_GIFT_NAME = "gift_name";
    private final String KEY_GIFT_IMAGE = "gift_image";
    private final String KEY_MSG = "msg";



    public GetGiftBoxSpecialHintAttachment() {
        super("VOICE_CHANNEL_ACTION", GIFT_BOX_BIG_AWARD);
    }

    public String getGift_image() {
        return gift_image;
    }

    public String getGift_name() {
        return gift_name;
    }

    public String getMsg() {
        return msg;
    }

    public String getNick_name() {
        return nick_name;
    }



    /**
     * Puts all four keys into the object, null values included.
     */
    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_NICK_NAME,nick_name);
        object.put(KEY_GIFT_NAME,gift_name);
        object.put(KEY_GIFT_IMAGE,gift_image);
        object.put(KEY_MSG,msg);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Absent keys become null; no field is required.
        nick_name = data.getString(KEY_NICK_NAME);
        gift_name = data.getString(KEY_GIFT_NAME);
        gift_image = data.getString(KEY_GIFT_IMAGE);
        msg = data.getString(KEY_MSG);
    }

    public void setGift_image(String gift_image) {
        this.gift_image = gift_image;
    }

    public void setGift_name(String gift_name) {
        this.gift_name = gift_name;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

}
