// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk;

/** Result codes of the in-process server. */
public interface ResponseCode {
    int RES_SUCCESS = 200;
    /** The caller is not a member of the chat room. */
    int RES_FORBIDDEN = 403;
    /** The session, room or message does not exist. */
    int RES_ENONEXIST = 404;
    /** A required parameter is missing. */
    int RES_EPARAM = 414;
    /** No account is logged in, or the request threw. */
    int RES_EXCEPTION = 1000;
}
