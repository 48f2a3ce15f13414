/*
 * Renders a family chat gift message. bindContent casts the message attachment to
 * FamilySendGiftAttach and fills the gift card. It then compares the signed-in user id from
 * AccountUtil with the giver and target ids to decide whether to show the charm note, recall tip,
 * kin block, gem tip and return-gift button. Kin gifts go through bindKinGift, which builds its
 * texts with shortenName and formatCoinText and passes them to bindKinInfo. Taps on the
 * return-gift button reach the caller only through the listener set with setReturnGiftListener.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import android.widget.TextView
import app.chat.message.toBaseAttach
import app.text.StringUtils
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick

class GiftMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomGiftMsgBinding>(context) {
    /**
     * Receives the whole message when the return-gift button is tapped; while it is null, taps do
     * nothing.
     */
    private var returnGiftListener: ((JQIMMessage) -> Unit)? = null

    /**
     * Names of up to three characters pass through unchanged; longer ones keep their first two
     * characters plus a dot, so a five-letter name becomes its first two letters followed by ".".
     */
    private fun shortenName(name: String): String {
        return if (name.length <= 3) name else "${name.substring(0, 2)}."
    }

    /**
     * A null amount counts as zero, and zero or below gives an empty string; 5.0 gives the
     * separator, "+5.0" and the coin word, so callers can append the result directly.
     */
    private fun formatCoinText(addCoin: Double?): String {
        val coinValue = addCoin ?: 0.0
        return if (coinValue > 0.0) "、+${addCoin}金币" else ""
    }

    /**
     * Navigates only when the send detail carries a gem URL; otherwise the tap has no effect.
     */
    private fun onCpGemTipClick(attach: FamilySendGiftAttach, it: TextView) {
        attach.sendDetail?.cp_gem_url?.let { AppRouter.navigate(it) }
    }

    fun setReturnGiftListener(listener: ((JQIMMessage) -> Unit)?) {
        returnGiftListener = listener
    }

    /**
     * An unfinished kin gift has three cases: the giver gets the charm/return area hidden, the
     * target gets the charm line, the kin text with a trailing newline and the return-gift button,
     * and any other user gets only the kin text. A successful kin shows the success text without
     * the button.
     */
    private fun bindKinGift(attach: FamilySendGiftAttach) {
        if (attach.kinDetail?.kin_is_success != true) {
            contentBinding.clCharmReturnGift.visibility = View.GONE
            // The area is hidden first so that the giver, who skips this block, ends up with it
            // gone.
            if (AccountUtil.getUserIdOrEmpty() != attach.sendDetail?.giver_id) {
                contentBinding.clCharmReturnGift.visibility = View.VISIBLE
                val charmStr = String.format(
                    context.getString(R.string.family_return_gift_pls),
                    attach.sendDetail?.add_charm.toString(),
                    formatCoinText(attach.sendDetail?.add_coin)
                )
                val contentStr = String.format(
                    context.getString(R.string.family_kin_return_gift),
                    shortenName(attach.sendDetail?.giver_nickname ?: ""),
                    shortenName(attach.sendDetail?.target_user_nickname ?: ""),
                    attach.kinDetail?.duration.toString(),
                    attach.kinDetail?.kin_desc
                )
                if (AccountUtil.getUserIdOrEmpty() == attach.sendDetail?.target_user_id) {
                    bindKinInfo(charmStr, "$contentStr\n")
                    contentBinding.tvReturnGift.visibility = View.VISIBLE
                } else {
                    bindKinInfo(null, contentStr)
                    contentBinding.tvReturnGift.visibility = View.GONE
                }
            }
        } else {
            contentBinding.clCharmReturnGift.visibility = View.VISIBLE
            contentBinding.tvReturnGift.visibility = View.GONE
            val contentStr = String.format(
                context.getString(R.string.family_kin_success_return),
                shortenName(attach.sendDetail?.giver_nickname ?: ""),
                shortenName(attach.sendDetail?.target_user_nickname ?: ""),
                attach.kinDetail?.duration.toString(),
                attach.kinDetail?.kin_desc
            )
            bindKinInfo(null, contentStr)
        }
    }

    /**
     * A null charm string hides the charm line rather than leaving older text showing; the kin
     * text is always replaced.
     */
    private fun bindKinInfo(charmStr: String?, contentStr: String) {
        if (charmStr == null) {
            contentBinding.tvKinCharm.visibility = View.GONE
        } else {
            contentBinding.tvKinCharm.visibility = View.VISIBLE
            contentBinding.tvKinCharm.text = charmStr
        }
        contentBinding.tvKinInfo.text = contentStr
    }

    override fun bindContent() {
        // The cast throws if the attachment is not a FamilySendGiftAttach, so this holder must
        // only be bound to gift messages.
        val attach = imMessage.toBaseAttach() as FamilySendGiftAttach
        contentBinding.giftContent.bindGift(attach.giftBean, attach.sendDetail)
        
        // 绑定贴礼物和退回礼物区域
        contentBinding.clCharmReturnGift.visibility = if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() && attach.sendDetail?.show_deltas == true) View.VISIBLE else View.GONE
        if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() && attach.sendDetail?.show_deltas == true) {
            // For example, add_charm 10 and add_coin 5.0 produce "+10魅力、+5.0金币" with the thank-you
            // prompt on the next line.
            contentBinding.tvCharm.text = "+${attach.sendDetail?.add_charm}魅力${formatCoinText(attach.sendDetail?.add_coin)}\n 快回礼感谢一下吧~"
        }

        // 绑定撤回tip
        contentBinding.tvWithdrawTip.visibility = if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            // The recall tip appears only for the gift's target, and only when the attachment sets
            // show_recall_tip.
            if (attach.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            View.GONE
        }

        // This runs after the charm block, so for kin gifts the visibility chosen by bindKinGift
        // overrides the area set above; non-kin gifts always show the return-gift button.
        if (attach.isKinGift()) {
            contentBinding.tvCharm.visibility = View.GONE
            contentBinding.llKinLayout.visibility = View.VISIBLE
            bindKinGift(attach)
        } else {
            contentBinding.tvCharm.visibility = View.VISIBLE
            contentBinding.llKinLayout.visibility = View.GONE
            contentBinding.tvReturnGift.visibility = View.VISIBLE
        }
        
        if (!attach.sendDetail?.cp_gem_tip.isNullOrEmpty()) {
            contentBinding.tvCpGemTip.visibility = View.VISIBLE
            contentBinding.tvCpGemTip.text = attach.sendDetail?.cp_gem_tip
            contentBinding.tvCpGemTip.setDebouncedClick { onCpGemTipClick(attach, it) }
        } else {
            contentBinding.tvCpGemTip.visibility = View.GONE
            // Clearing the listener stops a view bound earlier with a gem tip from still
            // navigating.
            contentBinding.tvCpGemTip.setOnClickListener(null)
        }

        // The handler reads imMessage at tap time, so it reports whichever message this holder is
        // bound to when tapped.
        contentBinding.tvReturnGift.setDebouncedClick {
            returnGiftListener?.invoke(imMessage)
        }
    }
}
