/*
 * Carries a single flag under the key cp_maintain for a VOICE_CHANNEL_ACTION message of type
 * CP_MAINTAIN_CHANGE; parseData reads it and packData writes it back.
 */
package com.lannevel.im.kit.custom;

import com.alibaba.fastjson.JSONObject;

public class CpMaintainChangeAttachment extends CustomAttachment{

    /**
     * 维护cp 级别
     */
    private boolean isMaintain;

    private final String KEY_MAINTAIN = "cp_maintain";

    public boolean isMaintain() {
        return isMaintain;
    }

    public CpMaintainChangeAttachment() {
        super("VOICE_CHANNEL_ACTION", "CP_MAINTAIN_CHANGE");
    }

    @Override
    protected void parseData(JSONObject data) {
        // getBoolean returns a boxed Boolean that is unboxed here, so the payload must contain
        // cp_maintain; a missing key makes the unboxing throw.
        isMaintain = data.getBoolean(KEY_MAINTAIN);
    }

    @Override
    protected JSONObject packData() {
        JSONObject object = new JSONObject();
        object.put(KEY_MAINTAIN, isMaintain);
        return object;
    }
}
