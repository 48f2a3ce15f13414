// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** A message's attachment; toJson is what travels with the message (send = for the wire). */
public interface MsgAttachment extends Serializable {
    String toJson(boolean send);
}
