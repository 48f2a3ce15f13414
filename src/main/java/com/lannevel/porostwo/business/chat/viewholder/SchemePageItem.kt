/*
 * Renders a custom message as a bubble of description text followed by a clickable action text. A
 * tap hands the attachment's URL to the system as a VIEW intent.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import app.chat.message.getJQAttachment
import bubble.BubbleManager
import com.blankj.utilcode.util.SpanUtils
import com.lannevel.im.kit.custom.P2pSchemeAttachment
import com.lannevel.poros.databinding.ItemSessionMsgTextBinding
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class SchemePageItem(context: Context) : MsgBaseViewHolder<ItemSessionMsgTextBinding>(context) {

    private val paddingV = DensityUtils.dpToPxInt(10)
    private val paddingH = DensityUtils.dpToPxInt(15)

    override fun bindContent() {
        val attachment =
            getJQAttachment(imMessage) as P2pSchemeAttachment
        val binding = contentBinding

        val span = SpanUtils.with(binding.nimMessageItemTextBody)
        // A null desc or actionDesc is appended as an empty string, and the click span covers only
        // the actionDesc part because it is the last append.
        span.append(attachment.desc ?: "")
            .append(attachment.actionDesc ?: "")
            .setClickSpan(Color.parseColor("#10BCFF"), false, View.OnClickListener {
                onSchemeClicked(attachment)
            })
        span.create()
        BubbleManager.applyBubble(
            binding.nimMessageItemTextBody, isIncoming, bubbleLevel
        )
        binding.nimMessageItemTextBody.setPadding(paddingH, paddingV, paddingH, paddingV)
    }

    private fun onSchemeClicked(attachment: P2pSchemeAttachment) {
        val intent = Intent()
        intent.action = "android.intent.action.VIEW"
        // When url is null, the elvis return leaves the method before any intent is started, so
        // Uri.parse only ever sees a non-null string.
        intent.data = Uri.parse(attachment.url ?: return)
        // Catching ActivityNotFoundException means that a tap with no app able to view the URI has
        // no visible effect instead of crashing.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
        }
    }
}
