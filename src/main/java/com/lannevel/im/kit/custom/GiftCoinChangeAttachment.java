/*
 * Carries a user's gift coin change as a single long under the key coin, tagged
 * VOICE_CHANNEL_ACTION / USER_GIFT_COIN_CHANGE.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class GiftCoinChangeAttachment extends CustomAttachment {

    private long coin;

    private final String KEY_COIN="coin";

    public GiftCoinChangeAttachment(){
        super("VOICE_CHANNEL_ACTION", "USER_GIFT_COIN_CHANGE");
    }

    public long getCoin() {
        return coin;
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_COIN,coin);
        return object;
    }

    @Override
    protected void parseData(JSONObject data) {
        // Read as a long so values beyond the int range fit; the key must be present, since
        // unboxing a null Long throws.
        coin = data.getLong(KEY_COIN);
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }
}
