/*
 * Binds a gift message into its card: the recipient's nickname, the gift icon and name, the sender
 * line and an optional collect entry. Interaction-gift handling depends on giftBean.cp_blind_text.
 * The name label reads tvBlind's visibility after it is set, so those two steps must stay in
 * order. Collect clicks go to the handler stored by setOnGiftClick and are also reported to
 * BlindGiftTracker.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.view.View
import com.lannevel.porostwo.business.chat.viewholder.SendBlindGiftItem
import com.lannevel.porostwo.business.family.karaoke.dialog.SingSendGiftDialog
import com.lannevel.porostwo.business.family.tencent.attach.FamilySendGiftAttach
import com.lannevel.poros.databinding.FamilyItemChatroomBlindGiftMsgBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.toBaseAttach

class BlindGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomBlindGiftMsgBinding>(context) {
    /**
     * True only when gift_list_name equals SingSendGiftDialog.getQuanmaiType().
     */
    private fun isQuanMaiGift(attach: FamilySendGiftAttach): Boolean {
        return attach.sendDetail?.gift_list_name == SingSendGiftDialog.getQuanmaiType()
    }

    /**
     * Receives the message sender's id.
     */
    private var onGiftClick: ((String) -> Unit)? = null
    override fun bindContent() {
        val attach: FamilySendGiftAttach =
            imMessage.toBaseAttach() as FamilySendGiftAttach

        contentBinding.nameTv.text = "@${attach.sendDetail?.target_user_nickname}"

        //礼物图标
        contentBinding.giftIconIv.loadIcon(attach.giftBean?.icon)


        // Visible only when giftBean exists and its cp_blind_text is non-empty.
        contentBinding.tvBlind.visibility =
            if (attach.giftBean != null && !attach.giftBean?.cp_blind_text.isNullOrEmpty()) View.VISIBLE else View.GONE

        // Assigned even while hidden. The nickname is cut by shortenNickname, so "Alexander" is
        // shown as "Ale...".
        contentBinding.tvBlind.text =
            "请" + attach.sendDetail?.target_user_nickname?.shortenNickname() + attach.giftBean?.cp_blind_text
        //礼物具体介绍
        if (isQuanMaiGift(attach)) {
            contentBinding.tvGiftFrom.text =
                attach.sendDetail?.attached_msg + "的全麦礼物"
        } else {
            contentBinding.tvGiftFrom.text = attach.sendFrom
        }
        // Depends on the visibility set above: an interaction gift gets a prefixed name, and any
        // other gift gets the plain name or "" when giftBean is null.
        if (contentBinding.tvBlind.visibility == View.VISIBLE) {
            contentBinding.giftNameTv.text =
                "互动礼物-${attach.giftBean?.name}"
        } else {
            contentBinding.giftNameTv.text = attach.giftBean?.name ?: ""
        }

        // The entry shows only when show_blind_collected and isShowBlindGift() are both true. The
        // listener is still attached when isShowBlindGift() hides it.
        if (attach.show_blind_collected) {
            //收礼物入口
            contentBinding.tvToCollected.visibility =
                if (attach.isShowBlindGift()) View.VISIBLE else View.GONE
            contentBinding.tvToCollected.setClickListener {
                val sender = imMessage.msgSender?.senderId
                // Without a sender id the callback is skipped, but the tracker below still records
                // the click.
                if (sender != null) {
                    onGiftClick?.invoke(sender)
                }
                SendBlindGiftItem.BlindGiftTracker.trackCollectClick()
            }
        } else {
            contentBinding.tvToCollected.visibility = View.GONE
        }
    }


    /**
     * Keeps the first three characters and appends "...", so "Alexander" becomes "Ale..."; a
     * string of three or fewer characters such as "Bob" is returned unchanged.
     */
    fun String.shortenNickname(): String {
        return if (this.length > 3) {
            this.subSequence(0, 3).toString() + "..."
        } else {
            this
        }
    }

    /**
     * Passing null clears the handler; collect clicks then only track.
     */
    public fun setOnGiftClick(block: ((String) -> Unit)?) {
        onGiftClick = block
    }
}
