// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

import java.io.Serializable;

/** Whether the content is checked for spam; nothing is checked in-process. */
public class NIMAntiSpamOption implements Serializable {
    public boolean enable = true;
}
