// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.chatroom;

import com.netease.nimlib.local.LocalMessage;
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment;
import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;

import java.io.File;

/** Builds messages to send into a chat room. */
public final class ChatRoomMessageBuilder {
    private ChatRoomMessageBuilder() {
    }

    public static ChatRoomMessage createChatRoomTextMessage(String roomId, String text) {
        LocalMessage message = new LocalMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.text);
        message.setContent(text);
        return message;
    }

    public static ChatRoomMessage createChatRoomImageMessage(String roomId, File file, String displayName) {
        LocalMessage message = new LocalMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.image);
        ImageAttachment attachment = new ImageAttachment();
        attachment.setFile(file, displayName);
        message.setAttachment(attachment);
        return message;
    }

    /** content is the text shown where the attachment can't be (push, summaries). */
    public static ChatRoomMessage createChatRoomCustomMessage(String roomId, MsgAttachment attachment, String content) {
        LocalMessage message = new LocalMessage(roomId, SessionTypeEnum.ChatRoom, MsgTypeEnum.custom);
        message.setAttachment(attachment);
        message.setContent(content);
        return message;
    }
}
