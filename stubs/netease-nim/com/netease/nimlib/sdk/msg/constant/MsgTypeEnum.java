// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.constant;

public enum MsgTypeEnum {
    undef(-1), text(0), image(1), audio(2), video(3), notification(5), custom(100);

    private final int value;

    MsgTypeEnum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
