/*
 * Builds and reads a VOICE_CHANNEL_ACTION message of subtype newbie_small_gift_pay_popup whose
 * only data is a pay amount, written and read back under one key.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * 展示新手礼物包
 */
public class ShowGiftPackageAttachment extends CustomAttachment {
    private int pay_amount;

    private final String KEY_PAY_AMOUNT = "pay_amount";

    public ShowGiftPackageAttachment() {
        super("VOICE_CHANNEL_ACTION", "newbie_small_gift_pay_popup");
    }


    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_PAY_AMOUNT, pay_amount);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // A missing or null pay_amount makes the unboxing into the int field throw
        // NullPointerException.
        pay_amount = data.getInteger(KEY_PAY_AMOUNT);
    }

    public int getPay_amount() {
        return pay_amount;
    }

    public void setPay_amount(int pay_amount) {
        this.pay_amount = pay_amount;
    }

}
