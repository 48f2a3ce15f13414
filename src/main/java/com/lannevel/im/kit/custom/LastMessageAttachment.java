/*
 * Carries only the type string given to its constructor. parseData reads nothing, and packData and
 * toJson return null, so an instance holds no payload of its own.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class LastMessageAttachment extends CustomAttachment {

    public LastMessageAttachment(String type) {
        super(type);
    }

    @Override
    protected JSONObject packData() {
        return null;
    }

    @Override
    protected void parseData(JSONObject dataObject) {

    }

    @Override
    public String toJson(boolean b) {
        return null;
    }
}
