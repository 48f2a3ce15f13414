/*
 * Handles incoming chat room message batches: custom messages carrying the in-channel at-all
 * action go to ChatAitAllHelper for display. Each custom message first has its raw content parsed
 * and attached. It is then converted to a V2 attachment, and that attachment's actionCode selects
 * the case.
 */
package com.lannevel.porostwo.business.main

import com.lannevel.porostwo.business.main.ChatRoomListener
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.CustomMsgAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.porostwo.nim.attachmentv2.group.ServerChannelAitAllAttachment
import com.lannevel.porostwo.utils.ChatAitAllHelper
import imattachment.AttachmentParser
import imattachment.AttachmentUtils

class ServerChannelAitAllHandler : ChatRoomListener {

    /**
     * Each message in the batch is processed on its own; non-custom messages and other action
     * codes are ignored.
     */
    override fun onReceiveMessages(messages: List<ImChatMessage>) {
        for (chatMessage in messages) {
            if (chatMessage.msgType == JQMsgType.MSG_CUSTOM) {
                val JQIMMsgAttachment = chatMessage.attachment
                if (JQIMMsgAttachment is CustomMsgAttachment) {
                    val content = JQIMMsgAttachment.content
                    // Parsing and storing happen before the V2 conversion below, so the conversion
                    // gets the message with its parsed attachment already set.
                    val transToCIMMsgAttachment = AttachmentParser.parse(content)
                    JQIMMsgAttachment.setParsedAttachment(transToCIMMsgAttachment)
                }
                // A custom message with no V2 attachment is skipped, and later
                // messages in the same batch are still handled.
                val attr: JQIMMsgAttachmentV2 = AttachmentUtils.toAttachmentV2(chatMessage) ?: continue
                // 频道内 @全体成员 消息
                if (attr.actionCode == "general_server_text_channel_at_all") {
                    // Only this exact action code reaches the helper, and the attachment is cast
                    // to the at-all type here.
                    handleAitAll(attr as ServerChannelAitAllAttachment)
                }
            }
        }
    }

    private fun handleAitAll(attachment: ServerChannelAitAllAttachment?) {
        ChatAitAllHelper.showAitAll(attachment)
    }
}
