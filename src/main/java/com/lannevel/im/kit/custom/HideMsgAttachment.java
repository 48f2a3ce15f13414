/*
 * Minimal attachment with action HIDE_MSG and no type, so toJson packs it without a type; its only
 * payload is a toast string under c_toast.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class HideMsgAttachment extends CustomAttachment {
    public HideMsgAttachment() {
        super("HIDE_MSG");
    }

    private String cToast;
    private final String KEY_C_TOAST="c_toast";

    public String getcToast() {
        return cToast;
    }

    @Override
    protected void parseData(JSONObject data) {
        // An absent c_toast leaves cToast null.
        cToast = data.getString(KEY_C_TOAST);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_C_TOAST,cToast);
        return object;
    }

    public void setcToast(String cToast) {
        this.cToast = cToast;
    }
}
