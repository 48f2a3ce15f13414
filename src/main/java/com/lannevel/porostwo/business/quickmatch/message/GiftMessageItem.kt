/*
 * Renders a family gift chat message as a list item. setData pulls a FamilySendGiftAttach out of
 * the message and binds the gift card. It then decides which of the charm, recall-tip, kin and
 * return-gift views to show. That choice depends on whether the signed-in account, read through
 * AccountUtil, is the recipient or the giver, and on whether the gift is a kin gift. For kin
 * gifts, showKinGiftInfo rewrites the kin texts. Tapping the return-gift button passes the bound
 * message to onReturnGiftClick, which the owner sets.
 */
package com.lannevel.porostwo.business.quickmatch.message

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FamilyItemChatroomGiftMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.getLayoutInflater
import com.lannevel.porostwo.utils.setDebouncedClick
import adapter2.ItemViewBinder
import app.text.StringUtils
import app.chat.message.toBaseAttachLenient

class GiftMessageItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseMessageItemView(context, attrs, defStyleAttr), ItemViewBinder<JQIMMessage> {

    /**
     * Inflated with attachToRoot false; inflateContent hands its root to the base view to place.
     */
    private val mBinding: FamilyItemChatroomGiftMsgBinding =
        FamilyItemChatroomGiftMsgBinding.inflate(getLayoutInflater(), this, false)

    /**
     * When this is left null, tapping the return-gift button does nothing.
     */
    var onReturnGiftClick: ((JQIMMessage) -> Unit)? = null
    /**
     * Names longer than three characters become the first two plus a dot, so "Alexander" gives
     * "Al.", while "Bob" stays "Bob".
     */
    private fun cutUserName(nickName: String): String {
        if (nickName.length <= 3) {
            return nickName
        }
        return nickName.substring(0, 2) + "."
    }

    /**
     * A null amount counts as 0.0, so null or 0.0 gives "" and 5.0 gives "、+5.0金币".
     */
    private fun getCoinDec(addCoin: Double?): String {
        if ((addCoin ?: 0.0) > 0.0) {
            return "、+${addCoin}金币"
        } else {
            return ""
        }
    }

    private fun showKinGiftInfo(attach: FamilySendGiftAttach) {
        // Kin not yet successful: the panel stays hidden for the giver and is shown to everyone
        // else.
        if (attach.kinDetail?.kin_is_success != true) {
            mBinding.clCharmReturnGift.visibility = View.GONE
            if (AccountUtil.getUserIdOrEmpty() != attach.sendDetail?.giver_id) {
                mBinding.clCharmReturnGift.visibility = View.VISIBLE
                val s1 = String.format(
                    context.getString(R.string.kin_gift_income_info),
                    attach.sendDetail?.add_charm.toString(),
                    getCoinDec(attach.sendDetail?.add_coin)
                )
                val s2 = String.format(
                    context.getString(R.string.kin_gift_card_info),
                    cutUserName(attach.sendDetail?.giver_nickname ?: ""),
                    cutUserName(attach.sendDetail?.target_user_nickname ?: ""),
                    attach.kinDetail?.duration.toString(),
                    attach.kinDetail?.kin_desc
                )

                // The recipient gets the income line, the kin text with a trailing newline, and
                // the return button. Other non-giver viewers see only the kin text.
                if (AccountUtil.getUserIdOrEmpty() == attach.sendDetail?.target_user_id) {
                    showKinInfo(s1, "$s2\n")
                    mBinding.tvReturnGift.visibility = View.VISIBLE
                } else {
                    showKinInfo(null, s2)
                    mBinding.tvReturnGift.visibility = View.GONE
                }
            }

        } else {
            // Successful kin: every viewer sees the panel with the _rec wording, and the return
            // button is hidden.
            mBinding.clCharmReturnGift.visibility = View.VISIBLE
            mBinding.tvReturnGift.visibility = View.GONE
            val s2 = String.format(
                context.getString(R.string.kin_gift_card_info_rec),
                cutUserName(attach.sendDetail?.giver_nickname ?: ""),
                cutUserName(attach.sendDetail?.target_user_nickname ?: ""),
                attach.kinDetail?.duration.toString(),
                attach.kinDetail?.kin_desc
            )
            showKinInfo(null, s2)
        }
    }

    /**
     * A null incomeText hides the top charm line; the kin text is always written.
     */
    private fun showKinInfo(incomeText: String?, kinText: String?) {
        //top income
        if (incomeText == null) {
            mBinding.tvKinCharm.visibility = View.GONE
        } else {
            mBinding.tvKinCharm.visibility = View.VISIBLE
            mBinding.tvKinCharm.text = incomeText
        }

        //bottom kin
        mBinding.tvKinInfo.text = kinText
    }

    override fun inflateContent(): View {
        return mBinding.root
    }

    override fun setData(data: JQIMMessage) {
        super.setData(data)
        // Stops after the base binding when the attachment is not a family gift attachment.
        val attach = imMessage?.toBaseAttachLenient() as? FamilySendGiftAttach ?: return
        mBinding.giftContent.bindGift(attach.giftBean, attach.sendDetail)
        // The panel is shown only to the recipient when deltas are on; for kin gifts,
        // showKinGiftInfo below overrides this.
        mBinding.clCharmReturnGift.visibility =
            if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() && attach.sendDetail?.show_deltas == true) View.VISIBLE else View.GONE
        // This charm text is set only for the recipient, and only when deltas are shown.
        if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty() &&
            attach.sendDetail?.show_deltas == true
        ) {
            mBinding.tvCharm.text =
                "+${attach.sendDetail?.add_charm}魅力${getCoinDec(attach.sendDetail?.add_coin)}" +
                        "\n 快回礼感谢一下吧~"
        }
        // The recall tip can appear only for the recipient, and only when the attachment's
        // show_recall_tip flag is set.
        if (attach.sendDetail?.target_user_id == AccountUtil.getUserIdOrEmpty()) {
            mBinding.tvWithdrawTip.visibility = if (attach.show_recall_tip) View.VISIBLE else View.GONE
        } else {
            mBinding.tvWithdrawTip.visibility = View.GONE
        }

        // This runs after the generic settings, so the kin branch has the last word on
        // clCharmReturnGift and tvReturnGift.
        if (attach.isKinGift()) {
            mBinding.tvCharm.visibility = View.GONE
            mBinding.llKinLayout.visibility = View.VISIBLE
            showKinGiftInfo(attach)
        } else {
            mBinding.tvCharm.visibility = View.VISIBLE
            mBinding.llKinLayout.visibility = View.GONE
            mBinding.tvReturnGift.visibility = View.VISIBLE
        }
        // imMessage is read at click time, so the tap reports whichever message is bound at that
        // moment.
        mBinding.tvReturnGift.setDebouncedClick {
            onReturnGiftClick?.let { imMessage?.let { it1 -> it(it1) } }
        }
    }

    override fun setDataPayload(payloads: List<Any>) {
        super.setDataPayload(payloads)
    }

}
