// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.attachment;

import java.io.Serializable;

/** Turns a custom message's attachment text back into an attachment; the app registers one. */
public interface MsgAttachmentParser extends Serializable {
    MsgAttachment parse(String attach);
}
