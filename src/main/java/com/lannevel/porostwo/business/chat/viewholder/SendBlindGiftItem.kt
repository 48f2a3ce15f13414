/*
 * Binds a blind-box gift message with its icon, sender, name and an optional interactive label
 * that also switches the card background. It also binds an optional collect button and a recall
 * tip shown only for incoming messages. The collect button hands the current user id to the
 * listener given to setCollectListener and logs a click event through BlindGiftTracker.
 */
package com.lannevel.porostwo.business.chat.viewholder

import analytics.EventReporter
import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemBlindGiftBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class SendBlindGiftItem(context: Context) : MsgBaseViewHolder<MessageItemBlindGiftBinding>(context) {

    /**
     * This stays null until setCollectListener is called, and collect taps then skip the callback
     * but still report the event.
     */
    private var collectListener: ((item: String) -> Unit)? = null

    override fun bindContent() {
        val attachment =
            getJQAttachment(imMessage) as SendGiftAttachment
        val binding = contentBinding
        val giftBean = attachment.giftBean
        if (giftBean != null) {
            binding.giftIconIv.loadImage(giftBean.icon)
        }
        binding.tvGiftFrom.text = attachment.send_from
        // The label is shown only when cp_blind_text is non-empty. The check below reads this
        // visibility back, so the background and the "互动礼物-" name prefix always follow the label.
        binding.tvBlind.visibility =
            if (!giftBean?.cp_blind_text.isNullOrEmpty()) View.VISIBLE else View.GONE
        binding.tvBlind.text = giftBean?.cp_blind_text
        if (binding.tvBlind.visibility == View.VISIBLE) {
            binding.giftContent.setBackgroundResource(R.drawable.bg_mic_blindgift_interact)
            binding.giftNameTv.text = "互动礼物-" + giftBean.name
        } else {
            binding.giftNameTv.text = giftBean?.name
            binding.giftContent.setBackgroundResource(R.drawable.bg_mic_blindgift)
        }
        // The button is visible only when both show_blind_collected and isShowBlindGift are true,
        // but its click listener is attached whenever show_blind_collected is true.
        if (attachment.show_blind_collected) {
            binding.tvToCollected.visibility =
                if (attachment.isShowBlindGift) View.VISIBLE else View.GONE
            binding.tvToCollected.setClickListener {
                collectListener?.invoke(AccountUtil.getUserIdOrEmpty())
                BlindGiftTracker.trackCollectClick()
            }
        } else {
            binding.tvToCollected.visibility = View.GONE
        }

        // Each branch sets the recall tip's visibility explicitly, so the result never depends on
        // an earlier bind of this view.
        if (isIncoming) {
            binding.messageWithdrawTip.visibility =
                if (attachment.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            binding.messageWithdrawTip.visibility = View.GONE
        }
    }

    fun setCollectListener(listener: ((item: String) -> Unit)?) {
        this.collectListener = listener
    }

    object BlindGiftTracker {
        fun trackCollectClick() {
            EventReporter.reportEventWithParams("b_cp_blind_box_msg_card_click", HashMap())
        }
    }
}
