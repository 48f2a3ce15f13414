/*
 * Shows a rich-mic message as centered HTML text in a 240dp-wide panel, using the same layout
 * binding as SystemNoticeItem. It is marked as a system message and hides its time. bindContent
 * casts the attachment to RichMicAttachment, so any other attachment type throws there.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.lannevel.im.kit.custom.RichMicAttachment
import com.lannevel.poros.databinding.MessageItemSystemNoticeBinding
import com.lannevel.porostwo.widgets.DimensionUtils
import app.chat.message.getJQAttachment

class SystemRichMicItem(context: Context)  : MsgBaseViewHolder<MessageItemSystemNoticeBinding>(context) {

    override fun bindContent() {
        contentBinding.root.layoutParams= (contentBinding.root.layoutParams as FrameLayout.LayoutParams).apply {
            width = DimensionUtils.dpToPxInt(240)
            height = WRAP_CONTENT
        }

        val richMicAttachment = imMessage.getJQAttachment() as RichMicAttachment
        contentBinding.messageItemNotice.gravity= Gravity.CENTER
        // A null msg falls back to a fixed placeholder text, so a missing field still leaves
        // visible content.
        contentBinding.messageItemNotice.text= Html.fromHtml(richMicAttachment.msg ?: "暂时无法识别")
    }

    override fun shouldHideTime(): Boolean = true

    override fun isSystemMessage(): Boolean = true
}
