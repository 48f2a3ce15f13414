/*
 * Wraps a gift-sending message's payload and converts between its JSON data and typed fields.
 * packData writes the gift, count, title, both display flags and the kin detail. parseData reads
 * those keys and also the send detail, the sender source and the three blind-box strings, so those
 * extra fields are filled only from parsed data. Optional keys are read only when present, and
 * isShowBlindGift turns the three blind-box strings into one display test.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;
import com.lannevel.im.kit.bean.FamilySendDetailBean;
import com.lannevel.im.kit.bean.GiftBean;
import com.lannevel.im.kit.bean.MsgKinDetail;
import com.lannevel.im.kit.util.string.ImkitStringUtil;

public class SendGiftAttachment extends CustomAttachment {
    public JSONObject send_detail;
    private GiftBean giftBean;
    private int num;
    public String blind_box_gift_name;
    public String blind_box_animation_name;
    public String blind_box_animation_url;
    private String send_from;
    private String title;

    public boolean show_blind_collected;

    public FamilySendDetailBean sendDetailBean;
    public MsgKinDetail kinDetail;
    public boolean unread;

    public boolean show_recall_tip;

    private final String KEY_GIFT_DETAIL = "gift_detail";
    private final String KEY_NUM = "num";
    private final String KEY_TITLE = "title";
    private final String KEY_SEND_FROM = "send_from";
    private final String KEY_BLIND_BOX_GIFT_NAME = "blind_box_gift_name";
    private final String KEY_BLIND_BOX_ANIMATION_NAME = "blind_box_animation_name";
    private final String KEY_BLIND_BOX_ANIMATION_URL = "blind_box_animation_url";
    private final String SHOW_BLIND_COLLECTED = "show_blind_collected";


    private final String KEY_KIN_DETAIL = "kin_detail";
    private final String SHOW_RECALL_TIP = "show_recall_tip";



    public SendGiftAttachment(String type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_GIFT_DETAIL, giftBean);
        data.put(KEY_NUM, num);
        data.put(KEY_TITLE, title);

        data.put(SHOW_BLIND_COLLECTED, show_blind_collected);
        data.put(SHOW_RECALL_TIP,show_recall_tip);

        data.put(KEY_KIN_DETAIL, kinDetail);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The raw send_detail object is kept as is, and only when it is present is it also bound
        // to FamilySendDetailBean; when the key is absent, sendDetailBean keeps its current value.
        send_detail = data.getJSONObject("send_detail");
        if (send_detail != null) {
            sendDetailBean = data.getObject("send_detail", FamilySendDetailBean.class);
        }
        giftBean = data.getObject(KEY_GIFT_DETAIL, GiftBean.class);
        // num is required here: getInteger returns an Integer, and unboxing a missing or null
        // value into the int field throws NullPointerException.
        num = data.getInteger(KEY_NUM);
        title = data.getString(KEY_TITLE);
        // Each optional key below is assigned only when present, so an absent key leaves the
        // field's current value rather than resetting it to null or false.
        if (data.containsKey(KEY_SEND_FROM)) {
            send_from = data.getString(KEY_SEND_FROM);
        }
        if (data.containsKey(KEY_BLIND_BOX_GIFT_NAME)) {
            blind_box_gift_name = data.getString(KEY_BLIND_BOX_GIFT_NAME);
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_NAME)) {
            blind_box_animation_name = data.getString(KEY_BLIND_BOX_ANIMATION_NAME);
        }
        if (data.containsKey(KEY_BLIND_BOX_ANIMATION_URL)) {
            blind_box_animation_url = data.getString(KEY_BLIND_BOX_ANIMATION_URL);
        }

        if (data.containsKey(SHOW_BLIND_COLLECTED)) {
            show_blind_collected = data.getBooleanValue(SHOW_BLIND_COLLECTED);
        }
        if (data.containsKey(SHOW_RECALL_TIP)) {
            show_recall_tip = data.getBooleanValue(SHOW_RECALL_TIP);
        }

        if (data.containsKey(KEY_KIN_DETAIL)) {
            kinDetail = data.getObject(KEY_KIN_DETAIL, MsgKinDetail.class);
        }
    }

    public GiftBean getGiftBean() {
        return giftBean;
    }

    public void setGiftBean(GiftBean giftBean) {
        this.giftBean = giftBean;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getSend_from() {
        return send_from;
    }

    public void setSend_from(String send_from) {
        this.send_from = send_from;
    }

    /**
     * True only when the gift name, animation name and animation URL are all non-empty as judged
     * by ImkitStringUtil.isEmpty; if any one is empty, the result is false.
     */
    public boolean isShowBlindGift() {
        return !ImkitStringUtil.isEmpty(blind_box_gift_name) && !ImkitStringUtil.isEmpty(blind_box_animation_name) && !ImkitStringUtil.isEmpty(blind_box_animation_url);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
