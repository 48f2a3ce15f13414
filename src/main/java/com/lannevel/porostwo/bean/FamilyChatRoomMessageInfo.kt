/*
 * Holds server message records and turns them into NIM chat-room messages on demand, along with
 * the id of the message that mentions the user.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

class FamilyChatRoomMessageInfo : BaseBean() {
    var messages = mutableListOf<MessageFromServer>()
    // 每次读取时由 messages 重新构建
    var messagesList: List<ChatRoomMessage> = mutableListOf()
        get() = mutableListOf<ChatRoomMessage>().apply {
            // Each record is wrapped in a fresh ChatRoomMessageImpl, so a changed messages list
            // shows up on the next read.
            messages.forEach {
                this.add(ChatRoomMessageImpl(it))
            }
        }
    var at_msg_id: String? = null
}
