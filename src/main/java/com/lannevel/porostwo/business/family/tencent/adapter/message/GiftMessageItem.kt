/*
 * Shows one family chatroom gift message. bindData casts the attach to FamilySendGiftAttach and
 * sets the charm panel and recall tip from whether the current user is the gift target. For kin
 * gifts it then calls bindKinGift, which may override that visibility and fills the kin texts
 * through showKinInfo. Both branches set visibility explicitly because the views keep their state
 * between binds.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import androidx.core.view.isVisible
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.setDebouncedClick
import app.chat.message.toBaseAttach

class GiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomGiftMsgBinding>(context) {


    /**
     * Names over three characters become their first two characters plus a dot, e.g. "Alexander"
     * gives "Al.", and a four-character name also drops to two; shorter names and the empty
     * fallback pass through unchanged.
     */
    private fun shortenNickname(nickname: String): String {
        return if (nickname.length > 3) {
            nickname.substring(0, 2) + "."
        } else {
            nickname
        }
    }

    override fun bindData() {
        // Any other attach type throws here; a null sendDetail fails every target check, so the
        // charm panel and recall tip stay off.
        val attachData = imMessage.toBaseAttach() as FamilySendGiftAttach
        val giftBean = attachData.giftBean
        val sendDetail = attachData.sendDetail
        viewBinding.giftContent.bindGift(giftBean, sendDetail)
        val isCurrentUserGiftTarget = sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()
        // Baseline only; for kin gifts bindKinGift runs later and may change this visibility.
        viewBinding.clCharmReturnGift.isVisible = isCurrentUserGiftTarget && sendDetail?.show_deltas == true

        // tvCharm text is written only for the gift target; otherwise it keeps
        // whatever text it last held.
        if (sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() && sendDetail?.show_deltas == true) {
            viewBinding.tvCharm.text = "+${sendDetail?.add_charm}魅力${formatCoinText(sendDetail?.add_coin)}\n 快回礼感谢一下吧~"
        }

        viewBinding.tvWithdrawTip.isVisible =
            (sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()) && attachData.show_recall_tip


        if (attachData.isKinGift()) {
            viewBinding.tvCharm.isVisible = false
            viewBinding.llKinLayout.isVisible = true
            bindKinGift(attachData)
        } else {
            // Resets kin-only state so these views don't keep what a previous kin gift set.
            viewBinding.tvCharm.isVisible = true
            viewBinding.llKinLayout.isVisible = false
            viewBinding.tvReturnGift.isVisible = true
        }

        // The listener is replaced on each bind and reads imMessage at tap time, so it reports the
        // currently bound message.
        viewBinding.tvReturnGift.setDebouncedClick { v ->
            returnGiftListener?.invoke(imMessage)
        }
    }

    private fun bindKinGift(attach: FamilySendGiftAttach) {
        // A null kinDetail or a null flag counts as unsuccessful: the giver sees no panel, the
        // target sees the charm text, the kin info and the return button, and anyone else sees
        // only the kin info.
        if (attach.kinDetail?.kin_is_success != true) {
            viewBinding.clCharmReturnGift.isVisible = false
            if (AccountUtil.getUserIdOrEmpty() != attach.sendDetail?.giver_id) {
                viewBinding.clCharmReturnGift.isVisible = true
                val giverName =
                    shortenNickname(attach.sendDetail?.giver_nickname ?: "")
                val receiverName =
                    shortenNickname(attach.sendDetail?.target_user_nickname ?: "")

                val myCharmText =
                    String.format(
                        itemContext.getString(R.string.kin_send_gift_charmhao),
                        "${attach.sendDetail?.add_charm}", "${formatCoinText(attach.sendDetail?.add_coin)}"
                    )
                val kinInfoText =
                    String.format(
                        itemContext.getString(R.string.real_kin_success_toast),
                        giverName,
                        receiverName,
                        "${attach.kinDetail?.duration}",
                        "${attach.kinDetail?.kin_desc}"
                    )
                if (AccountUtil.getUserIdOrEmpty() == attach.sendDetail?.target_user_id) {//该消息收礼人可以回复
                    showKinInfo(myCharmText, kinInfoText + "\n")
                    viewBinding.tvReturnGift.isVisible = true
                } else {
                    showKinInfo(null, kinInfoText)
                    viewBinding.tvReturnGift.isVisible = false
                }
            }
        } else {
            //结契成功
            viewBinding.clCharmReturnGift.isVisible = true
            // After a successful bond the panel shows for every user, the giver included, but
            // without a return button.
            viewBinding.tvReturnGift.isVisible = false
            val giverName = shortenNickname(attach.sendDetail?.giver_nickname ?: "")
            val receiverName = shortenNickname(attach.sendDetail?.target_user_nickname ?: "")

            val kinInfoText =
                String.format(
                    itemContext.getString(R.string.kin_success_gift),
                    giverName,
                    receiverName,
                    "${attach.kinDetail?.duration}",
                    "${attach.kinDetail?.kin_desc}"
                )
            showKinInfo(null, kinInfoText)
        }
    }

    /**
     * A null charm text hides tvKinCharm without clearing its text.
     */
    private fun showKinInfo(myCharmText: String?, kinInfoText: String) {
        if (null == myCharmText) {
            viewBinding.tvKinCharm.isVisible = false
        } else {
            viewBinding.tvKinCharm.isVisible = true
            viewBinding.tvKinCharm.text = myCharmText
        }

        viewBinding.tvKinInfo.text = kinInfoText

    }

    var returnGiftListener: ((JQIMMessage) -> Unit)? = null

    /**
     * Null, zero or negative coins give an empty suffix; 5.0 gives a suffix holding "+5.0".
     */
    private fun formatCoinText(addCoin: Double?): String {
        return if ((addCoin ?: 0.0) > 0.0) "、+${addCoin}金币" else ""
    }
}
