package com.netease.nim.uikit.business.chatroom.custom;

import com.a.a.e;

/**
 * 打赏
 */
public class GiveRewardAttachment extends CustomAttachment {

    /**
     * Reads the reward text from the "msg" key. getMsg returns null until this runs.
     */
    @Override
    protected void parseData(e data) {
        msg = data.h("msg");
    }

    @Override
    protected e packData() {
        return null;
    }


    private String msg;


    public GiveRewardAttachment(String action) {
        super(action);

    }

    public String getMsg() {
        return msg;
    }

    @Override
    public String toJson(boolean send) {
        return null;
    }

}
