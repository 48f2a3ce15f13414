/*
 * Shows a chat message as one line of plain text in an inflated layout. The text comes straight
 * from a text message, or for other message types from a TextAttach converted from the message.
 * createSpanUtils returns an empty builder, and appendContent does not use the span it receives.
 * Instead it writes the text straight into tvMessage.
 */
package com.lannevel.porostwo.business.live.tencent.adapter.message

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.chat.message.toBaseAttach
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.poros.databinding.MessageItemLantaRenSudGameBinding
import com.lannevel.porostwo.business.live.tencent.attach.TextAttach

class SudGameTextMessageHolder(
    parent: ViewGroup,
    view: View =
        MessageItemLantaRenSudGameBinding.inflate(LayoutInflater.from(parent.context), parent, false).root
) : LiveLantaRenTextMessageHolder(view) {

    private val binding = MessageItemLantaRenSudGameBinding.bind(view)

    override fun createSpanUtils(message: JQIMMessage): SpanUtils {
        return SpanUtils.with(null)
    }

    override fun appendContent(message: JQIMMessage, span: SpanUtils) {
        val content: String? = if (message.imMessage is JQIMTextMessage) {
            (message.imMessage as JQIMTextMessage).text
        } else {
            // The cast expects every non-text message reaching this holder to convert to a
            // TextAttach. Any other attach type makes the cast throw.
            val attach = message.toBaseAttach() as TextAttach
            attach.message
        }

        binding.tvMessage.text = content
    }
}
