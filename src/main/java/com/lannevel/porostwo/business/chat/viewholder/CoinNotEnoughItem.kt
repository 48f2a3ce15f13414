/*
 * Renders a coin-not-enough notice as a system message without a time, showing the attachment's
 * description and a recharge button that calls the callback from setOnRechargeClick.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.widget.FrameLayout
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.CoinNotEnoughAttachment
import com.lannevel.poros.databinding.MessageItemCoinNotEnoughBinding
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class CoinNotEnoughItem(context: Context) :
    MsgBaseViewHolder<MessageItemCoinNotEnoughBinding>(context) {
    override fun shouldHideTime(): Boolean = true
    override fun isSystemMessage(): Boolean = true

    private var onRechargeClick: (() -> Unit)? = null

    override fun bindContent() {
        // The attachment must be a CoinNotEnoughAttachment, and the root's layout params must be
        // FrameLayout.LayoutParams; the 60 dp side margins are set again on every bind.
        val attachment = imMessage.getJQAttachment() as CoinNotEnoughAttachment
        contentBinding.root.layoutParams =
            (contentBinding.root.layoutParams as FrameLayout.LayoutParams).apply {
                leftMargin = 60.dpToPxInt()
                rightMargin = 60.dpToPxInt()
            }

        contentBinding.messageItemCoinTip.text = attachment.desc

        contentBinding.messageItemCoinRecharge.setClickListener {
            onRechargeClick?.invoke()
        }
    }

    fun setOnRechargeClick(onRechargeClick: (() -> Unit)?) {
        this.onRechargeClick = onRechargeClick
    }
}
