// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

/** Attachment of the notice that a chat-room message was taken back. */
public class ChatRoomRecallAttachment implements MsgAttachment {
    private final String msgUuid;

    public ChatRoomRecallAttachment(String msgUuid) {
        this.msgUuid = msgUuid;
    }

    public String getMsgUuid() {
        return msgUuid;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("recall", msgUuid).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
