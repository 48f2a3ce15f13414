/*
 * Binds a gift message that may be a blind or interactive gift, showing the recipient name, gift
 * icon and name, a sender line and an optional collect button. The visibility of tvBlind decides
 * the gift name prefix, so the order of steps in bindData matters.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.view.View
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.FamilyItemChatroomBlindGiftMsgBinding
import com.lannevel.porostwo.business.chat.viewholder.SendBlindGiftItem
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class BlindGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomBlindGiftMsgBinding>(context) {
    /**
     * Receives the sender id when the collect button is tapped.
     */
    var collectCallback: ((String) -> Unit)? = null

    /**
     * Keeps the first three characters and adds an ellipsis, so "Alexander" becomes "Ale..." while
     * "Amy" stays unchanged.
     */
    fun String.truncateName(): String {
        return if (length > 3) {
            subSequence(0, 3).toString() + "..."
        } else {
            this
        }
    }

    override fun bindData() {
        val attach = message.toBaseAttach() as FamilySendGiftAttach

        binding.nameTv.text = "@" + attach.sendDetail?.target_user_nickname
        binding.giftIconIv.loadImage(attach.giftBean?.icon)

        // 处理盲盒礼物显示逻辑
        val hasBlindCpMsg = attach.giftBean?.cp_blind_text?.isNotEmpty() == true
        binding.tvBlind.visibility = if (hasBlindCpMsg) View.VISIBLE else View.GONE
        // The text is set even when tvBlind is hidden. Only its visibility reflects whether
        // cp_blind_text is present.
        binding.tvBlind.text =
            "请${attach.sendDetail?.target_user_nickname?.truncateName()}" + attach.giftBean?.cp_blind_text

        // When gift_list_name equals the KTV type, the line reads as an all-mic gift from
        // attached_msg; otherwise it shows sendFrom.
        binding.tvGiftFrom.text = if (isGiftListMatch(attach)) {
            "${attach.sendDetail?.attached_msg}的全麦礼物"
        } else {
            attach.sendFrom
        }

        // Reads the visibility set above, so moving that step below this one would use the
        // previous bind's state.
        if (binding.tvBlind.visibility == View.VISIBLE) {
            binding.giftNameTv.text = "互动礼物-" + attach.giftBean?.name
        } else {
            binding.giftNameTv.text = attach.giftBean?.name ?: ""
        }

        if (attach.show_blind_collected) {
            binding.tvToCollected.visibility =
                if (attach.isShowBlindGift()) View.VISIBLE else View.GONE
            binding.tvToCollected.setClickListener {
                // No callback fires when the sender or its id is null, but the click is still
                // tracked.
                message.sender?.senderId?.let { it1 -> collectCallback?.invoke(it1) }
                SendBlindGiftItem.BlindGiftTracker.trackCollectClick()

            }
        } else {
            binding.tvToCollected.visibility = View.GONE
        }
    }


    /**
     * 判断礼物列表是否与 [SingSendGiftDialog] 的礼物列表匹配
     * @param attach 当前礼物消息数据
     * @return 是否匹配
     */
    private fun isGiftListMatch(attach: FamilySendGiftAttach): Boolean {
        return attach.sendDetail?.gift_list_name == SingSendGiftDialog.getKtvType()
    }

}
