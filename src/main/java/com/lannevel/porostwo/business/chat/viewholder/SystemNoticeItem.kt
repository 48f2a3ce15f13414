/*
 * Shows a reward notice as left-aligned HTML text in a 240dp-wide panel, marked as a system
 * message with its time hidden. bindContent casts the message attachment to GiveRewardAttachment,
 * so a message with any other attachment type throws there.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.text.Html
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.lannevel.im.kit.custom.GiveRewardAttachment
import com.lannevel.poros.databinding.MessageItemSystemNoticeBinding
import com.lannevel.porostwo.widgets.DimensionUtils
import app.chat.message.getJQAttachment

class SystemNoticeItem(context: Context) : MsgBaseViewHolder<MessageItemSystemNoticeBinding>(context) {

    override fun bindContent() {
        // The cast requires the root's parent to be a FrameLayout, and assigning the params back
        // to layoutParams makes the view apply the new width.
        contentBinding.root.layoutParams = (contentBinding.root.layoutParams as FrameLayout.LayoutParams).apply {
            width = DimensionUtils.dpToPxInt(240)
            height = WRAP_CONTENT
        }

        val rewardAttachment = imMessage.getJQAttachment() as GiveRewardAttachment
        contentBinding.messageItemNotice.gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
        // Html.fromHtml turns any markup in msg into styled text, so the notice can carry
        // formatting.
        contentBinding.messageItemNotice.text = Html.fromHtml(rewardAttachment.msg)
    }

    override fun isSystemMessage(): Boolean = true

    override fun shouldHideTime(): Boolean = true
}
