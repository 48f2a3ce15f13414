package com.netease.nim.uikit.business.chatroom.custom;

import com.a.a.e;

public class LastMessageAttachment extends CustomAttachment {

    /**
     * No fields to read; only the action identifies this type.
     */
    @Override
    protected void parseData(e data) {

    }

    @Override
    protected e packData() {
        return null;
    }

    public LastMessageAttachment(String action) {
        super(action);
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
