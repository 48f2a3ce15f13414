/*
 * Binds a chat-room gift message row by rendering the gift from its RoomActionAttachment and
 * toggling a charm/return-gift panel and a recall tip, depending on whether the current account is
 * the gift's target. Tapping the return-gift button hands the bound message to returnGiftListener.
 */
package com.lannevel.porostwo.business.live.message.jq

import android.content.Context
import android.view.View
import com.lannevel.im.kit.custom.RoomActionAttachment
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FamilyItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.toMsgAttachment

class JQRoomGiftMessageItem(
    context: Context,
) : JQRoomMessageViewBaseHolder<FamilyItemChatroomGiftMsgBinding>(context) {

    /**
     * While this stays null, taps on the return-gift button do nothing.
     */
    private var returnGiftListener: ((JQIMMessage) -> Unit)? = null

    override fun bindContent() {
        // The cast throws for any other attachment type, so this holder only suits gift action
        // messages.
        val attachment = imMessage.toMsgAttachment() as RoomActionAttachment
        binding.giftContent.bindGift(attachment.giftbean, attachment.sendDetailBean)
        // A null sendDetailBean fails the show_deltas check, which hides the panel.
        binding.clCharmReturnGift.visibility =
            if (StringUtils.isNotEqual(
                    attachment.sendDetailBean?.target_user_id,
                    AccountUtil.getUserIdOrEmpty()
                ) && attachment.sendDetailBean?.show_deltas == true
            ) {
                View.VISIBLE
            } else {
                View.GONE
            }
        // This is the same test that shows the panel, so the text is only set when the panel is
        // visible.
        if (StringUtils.isNotEqual(
                attachment.sendDetailBean?.target_user_id,
                AccountUtil.getUserIdOrEmpty()
            ) && attachment.sendDetailBean?.show_deltas == true
        ) {
            binding.tvCharm.text =
                "+${attachment.sendDetailBean?.add_charm}魅力${formatCoinText(attachment.sendDetailBean?.add_coin)}\n 快回礼感谢一下吧~"
        }
        if (attachment.sendDetailBean?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            binding.tvWithdrawTip.visibility = if (attachment.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            binding.tvWithdrawTip.visibility = View.GONE
        }

        // The listener field is read at click time, so a listener assigned after binding still
        // receives the click.
        binding.tvReturnGift.setClickListener {
            returnGiftListener?.invoke(imMessage)
        }
    }

    // Extra coin part of the charm text, empty when no coins were added
    private fun formatCoinText(coin: Double?): String {
        // For example, coin 5.0 gives "、+5.0金币", while null, zero or a negative amount gives an
        // empty string.
        return if ((coin ?: 0.0) > 0) "、+${coin}金币" else ""
    }
}
