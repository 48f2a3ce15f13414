// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

/** FORWARD: from toTime back to older messages, newest first. BACKWARD: from fromTime on, oldest first. */
public enum GetMessageDirectionEnum {
    FORWARD, BACKWARD
}
