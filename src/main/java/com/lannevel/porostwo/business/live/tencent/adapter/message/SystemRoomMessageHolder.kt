/*
 * Renders a room system message by casting the message attachment to RoomSystemAttachment and
 * placing its content text into the single item text view. No sender name, avatar or click
 * handling is bound.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.message.toMsgAttachment
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.RoomSystemAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.MessageItemSystemRoomBinding

/**
 * The message item view holder to render system text message item view.
 */
class SystemRoomMessageHolder(
    parent: ViewGroup,
    view: View = MessageItemSystemRoomBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) : LiveLantaRenTextMessageHolder(view) {

    private val binding: MessageItemSystemRoomBinding = MessageItemSystemRoomBinding.bind(view)

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        // The `as` cast throws ClassCastException if the message carries a different attachment
        // type.
        val attachment = message.toMsgAttachment() as RoomSystemAttachment
        binding.messageItemContent.text = attachment.content
    }
}
