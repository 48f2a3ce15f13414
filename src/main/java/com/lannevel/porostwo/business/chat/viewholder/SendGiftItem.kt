/*
 * Binds a regular gift message through the gift card view, and for incoming paid gifts it also
 * shows the charm gained and an optional recall tip.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.SendGiftAttachment
import com.lannevel.poros.databinding.MessageItemGiftBinding

class SendGiftItem(context: Context) : MsgBaseViewHolder<MessageItemGiftBinding>(context) {
    override fun bindContent() {
        val attachment =
            getJQAttachment(imMessage) as SendGiftAttachment
        val binding = contentBinding
        binding.msgGiftCard.bindGift(attachment.giftBean, attachment.sendDetailBean)
        // Charm text needs an incoming message and a gift price above zero; otherwise both the
        // charm text and the recall tip are hidden.
        if (isIncoming && attachment.giftBean != null && attachment.giftBean.price > 0) {
            binding.tvCharmValue.visibility = View.VISIBLE
            // Charm equals unit price times quantity, so price 10 with num 3 shows "+30魅力值".
            binding.tvCharmValue.text = String.format("+%d魅力值", attachment.giftBean.price * attachment.num)
            binding.messageWithdrawTip.visibility =
                    if (attachment.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            binding.tvCharmValue.visibility = View.GONE
            binding.messageWithdrawTip.visibility = View.GONE
        }
    }
}
