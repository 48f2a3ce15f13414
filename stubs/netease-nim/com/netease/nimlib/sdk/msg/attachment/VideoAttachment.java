// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.attachment;

/** A video clip: a file whose length and picture size travel in its attachment text. */
public class VideoAttachment extends FileAttachment {
    public VideoAttachment(String attach) {
        super(attach);
    }
}
