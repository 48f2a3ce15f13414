// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.chatroom.constant;

/** Which members of a room to list: GUEST_ASC lists them by the time they entered. */
public enum MemberQueryType {
    GUEST_ASC
}
