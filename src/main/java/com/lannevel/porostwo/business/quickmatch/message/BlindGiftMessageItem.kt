/*
 * Renders a gift message, including blind and all-mic gifts, inside the shared message row.
 * setData lets the base class lay out the row, then casts the attachment to FamilySendGiftAttach.
 * It fills the target nickname, gift icon, blind text, origin line, gift name and a collect
 * button. The owner sets onClickCpBlindCollected to receive the sender id when collect is tapped.
 */
package com.lannevel.porostwo.business.quickmatch.message

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.view.isVisible
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FamilyItemChatroomBlindGiftMsgBinding
import com.lannevel.porostwo.business.chat.viewholder.SendBlindGiftItem
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.setClickListener
import adapter2.ItemViewBinder
import app.chat.message.toBaseAttach

class BlindGiftMessageItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseMessageItemView(context, attrs, defStyleAttr), ItemViewBinder<JQIMMessage> {

    /**
     * Inflated without attaching. The base class adds its root as the content on the first
     * setData.
     */
    private val mBinding: FamilyItemChatroomBlindGiftMsgBinding = FamilyItemChatroomBlindGiftMsgBinding.inflate(layoutInflater, this, false)

    private fun isAllMicGift(attach: FamilySendGiftAttach): Boolean {
        return attach.sendDetail?.gift_list_name == SingSendGiftDialog.getQuanmaiType()
    }

    /**
     * Keeps the first three characters and appends an ellipsis: "Alexander" becomes "Ale...",
     * while "Bob" stays "Bob".
     */
    fun String.formatTitle(): String {
        return if (length > 3) subSequence(0, 3).toString() + "..." else this
    }

    override fun inflateContent(): View {
        return mBinding.root
    }

    /**
     * Called with the sender id on a collect tap. Nothing is called if this is null or the sender
     * id is missing.
     */
    var onClickCpBlindCollected: ((String) -> Unit)? = null

    override fun setData(data: JQIMMessage) {
        super.setData(data)

        imMessage?.let { message ->
            val attach = message.toBaseAttach() as FamilySendGiftAttach
            mBinding.nameTv.text = "@" + attach.sendDetail?.target_user_nickname
            mBinding.giftIconIv.loadWithPlaceholderAndRounded(attach.giftBean?.icon)
            // The label is hidden when cp_blind_text is null or empty. Its visibility also decides
            // the gift-name prefix below.
            mBinding.tvBlind.visibility = if (attach.giftBean?.cp_blind_text.isNullOrEmpty()) GONE else VISIBLE
            // With nickname "Alexander", the text is the prefix, then "Ale...", then
            // cp_blind_text.
            mBinding.tvBlind.text = "请" + attach.sendDetail?.target_user_nickname?.formatTitle() + attach.giftBean?.cp_blind_text
            // It is an all-mic gift when gift_list_name matches
            // SingSendGiftDialog.getQuanmaiType(). The origin line then comes from attached_msg
            // instead of sendFrom.
            if (isAllMicGift(attach)) {
                mBinding.tvGiftFrom.text = "${attach.sendDetail?.attached_msg}的全麦礼物"
            } else {
                mBinding.tvGiftFrom.text = attach.sendFrom
            }
            // Reads the visibility set just above, so the interactive prefix appears exactly when
            // cp_blind_text is non-empty.
            if (mBinding.tvBlind.isVisible) {
                mBinding.giftNameTv.text = "互动礼物-${attach.giftBean?.name}"
            } else {
                mBinding.giftNameTv.text = attach.giftBean?.name ?: ""
            }
            // The listener is reattached on every bind, so it always sees the current message's
            // sender.
            if (attach.show_blind_collected) {
                mBinding.tvToCollected.isVisible = attach.isShowBlindGift()
                mBinding.tvToCollected.setClickListener {
                    message.msgSender?.senderId?.let { uid ->
                        onClickCpBlindCollected?.invoke(uid)
                    }
                    SendBlindGiftItem.BlindGiftTracker.trackCollectClick()
                }
            } else {
                // Hidden explicitly so a rebound row does not keep the button from an earlier
                // message.
                mBinding.tvToCollected.isVisible = false
            }
        }
    }

}
