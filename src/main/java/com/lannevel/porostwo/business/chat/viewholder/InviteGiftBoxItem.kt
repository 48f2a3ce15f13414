/*
 * Renders a box-opening invite message as a fixed 220x160 dp card whose description text comes
 * from the BoxOpenInviteAttachment. Its buttons forward clicks to callbacks that the owner
 * registers through the two setters. Each bind also reports an exposure event.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.widget.FrameLayout
import analytics.EventReporter
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.BoxOpenInviteAttachment
import com.lannevel.poros.databinding.NimMessageItemBoxOpenInviteBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class InviteGiftBoxItem(context: Context) : MsgBaseViewHolder<NimMessageItemBoxOpenInviteBinding>(context) {

    /**
     * Shared by the check-box button and the card root, so tapping anywhere on the card fires the
     * same callback as the button.
     */
    private var checkBoxListener: (() -> Unit)? = null
    private var poolListener: (() -> Unit)? = null

    override fun bindContent() {
        // Hard cast: a message whose attachment is not a BoxOpenInviteAttachment throws
        // ClassCastException here.
        val attachment = getJQAttachment(imMessage) as BoxOpenInviteAttachment
        val desc = attachment.desc

        val itemView = contentBinding.root
        // Assumes the root sits in a FrameLayout; any other LayoutParams type makes this cast
        // throw.
        itemView.layoutParams = (itemView.layoutParams as FrameLayout.LayoutParams).apply {
            width = 220.dpToPxInt()
            height = 160.dpToPxInt()
        }

        // The lambdas read the listener field at click time, so a listener set or replaced after
        // binding still takes effect.
        contentBinding.checkBoxBtn.setClickListener { checkBoxListener?.invoke() }
        contentBinding.btnCheckPool.setClickListener { poolListener?.invoke() }
        contentBinding.desc2.text = desc

        contentBinding.root.setClickListener { checkBoxListener?.invoke() }
        // Fires on every bind, including rebinds of a recycled holder; guest_id falls back to an
        // empty string when senderInfo is null.
        EventReporter.reportEventWithParams(
            "b_invite_card_exposure",
            hashMapOf(
                "user_id" to AccountUtil.getUserIdOrEmpty(),
                "guest_id" to (if (senderInfo != null) senderInfo?.account else ""),
                "event_time" to System.currentTimeMillis().toString()
            )
        )
    }

    fun setCheckBoxListener(listener: (() -> Unit)?) {
        checkBoxListener = listener
    }

    fun setPoolListener(l: (() -> Unit)?) {
        poolListener = l
    }
}
