/*
 * Marker attachment with a fixed type pair and no payload. It packs an empty JSON object and
 * ignores whatever it is given to parse.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class ReceiveGiftPackageAttachment extends CustomAttachment {
    public ReceiveGiftPackageAttachment() {
        super("VOICE_CHANNEL_ACTION", "newbie_small_gift_send_popup");
    }

    @Override
    protected JSONObject packData() {
        return new JSONObject();
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
