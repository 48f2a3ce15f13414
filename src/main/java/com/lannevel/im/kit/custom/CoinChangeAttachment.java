/*
 * Carries a coin amount under the coin key. The no-argument constructor fixes the type and action,
 * and packData and parseData use the same key both ways.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CoinChangeAttachment extends CustomAttachment {

    private final String KEY_COIN = "coin";

    private long coin;

    public long getCoin() {
        return coin;
    }

    public CoinChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", "USER_COIN_CHANGE");
    }

    @Override
    protected JSONObject packData() {
        JSONObject data = new JSONObject();
        data.put(KEY_COIN, coin);
        return data;
    }

    @Override
    protected void parseData(JSONObject data) {
        // The Long from getLong is unboxed, so the coin key must be present and non-null.
        coin = data.getLong(KEY_COIN);
    }

    public void setCoin(long coin) {
        this.coin = coin;
    }
}
