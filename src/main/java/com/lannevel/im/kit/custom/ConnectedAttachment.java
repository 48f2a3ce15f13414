package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

/**
 * The server's "Connected" notice on a room's message channel. It carries nothing the app shows:
 * the message that holds it is dropped when it is read.
 */
public class ConnectedAttachment extends CustomAttachment {

    public ConnectedAttachment() {
        super("Connected", "Connected");
    }

    @Override
    protected void parseData(JSONObject data) {
    }
}
