// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

/** QUERY_OLD: older than the anchor, newest first. QUERY_NEW: newer than the anchor, oldest first. */
public enum QueryDirectionEnum {
    QUERY_OLD, QUERY_NEW
}
