// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.chatroom.model;

import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/** A message of a chat room; its session id is the room id. */
public interface ChatRoomMessage extends IMMessage {
    CustomChatRoomMessageConfig getChatRoomConfig();

    void setChatRoomConfig(CustomChatRoomMessageConfig config);

    /** The sender's nick and avatar as the room knows them; null before the message is sent. */
    ChatRoomMessageExtension getChatRoomMessageExtension();

    boolean isHighPriorityMessage();

    default String getNotifyTargetTags() {
        return null;
    }

    default void setNotifyTargetTags(String tags) {
    }

    default void setLocX(Double x) {
    }

    default void setLocY(Double y) {
    }

    default void setLocZ(Double z) {
    }

    default void setToAccounts(List<String> accounts) {
    }
}
