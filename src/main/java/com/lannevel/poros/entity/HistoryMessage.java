package com.lannevel.poros.entity;

import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage;

import java.util.List;

/**
 * One page of chat room history, holding messages of the NetEase IM SDK's ChatRoomMessage type.
 */
public class HistoryMessage {
    private List<ChatRoomMessage> messages;
    /**
     * Held apart from messages; nothing here ties it to getMessages().size().
     */
    private int all_new_messages_count;
    private String newest_msg_id;

    public int getAll_new_messages_count() {
        return all_new_messages_count;
    }

    public List<ChatRoomMessage> getMessages() {
        return messages;
    }

    public String getNewest_msg_id() {
        return newest_msg_id;
    }

    public void setAll_new_messages_count(int all_new_messages_count) {
        this.all_new_messages_count = all_new_messages_count;
    }

    public void setMessages(List<ChatRoomMessage> messages) {
        this.messages = messages;
    }

    public void setNewest_msg_id(String newest_msg_id) {
        this.newest_msg_id = newest_msg_id;
    }
}
