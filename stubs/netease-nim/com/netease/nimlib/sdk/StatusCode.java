// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

/** Online status of the IM client, reported to AuthServiceObserver.observeOnlineStatus. */
public enum StatusCode {
    INVALID(0, "invalid"),
    UNLOGIN(1, "not logged in"),
    NET_BROKEN(2, "network broken"),
    CONNECTING(3, "connecting"),
    LOGINING(4, "logging in"),
    LOGINED(5, "logged in"),
    KICKOUT(6, "kicked out"),
    KICK_BY_OTHER_CLIENT(7, "kicked by another client");

    private final int value;
    private final String desc;

    StatusCode(int value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public int getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
