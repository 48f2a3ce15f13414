/*
 * Renders a couple-game invite bubble from a GuardCpAttachment, showing its message text and
 * avatar while always hiding the nickname. Message direction decides both the bubble background
 * and whether the agree button appears. Only incoming messages expose the button that fires the
 * registered agree callback.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.GuardCpAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemInviteCoupleGameBinding
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

class InviteOnMicItem(context: Context) : MsgBaseViewHolder<MessageItemInviteCoupleGameBinding>(context) {

    private var agreeListener: (() -> Unit)? = null

    override fun bindContent() {
        val itemBinding = contentBinding
        // Hard cast; any other attachment type throws.
        val attachment = getJQAttachment(imMessage) as GuardCpAttachment
        // Outgoing messages hide the button, so only the receiving side can trigger agreeListener.
        itemBinding.btnAgreeInvite.visibility =
            if (imMessage.direction == MsgDirectionEnum.In.value) View.VISIBLE else View.GONE
        // Uses the same direction test: incoming messages get chat_right_bg, outgoing ones get
        // chat_left_bg.
        itemBinding.root.setBackgroundResource(
            if (imMessage.direction == MsgDirectionEnum.In.value) R.mipmap.chat_right_bg else R.mipmap.chat_left_bg
        )

        itemBinding.tvCoupleGameNickname.apply {
           // Reset to GONE on every bind, so the nickname never shows for this item.
           visibility = View.GONE
        }

        itemBinding.tvCoupleGameDesc.text = attachment.msg
        itemBinding.ivInviteCpUserHead.loadImage(attachment.avatar_url)
        itemBinding.btnAgreeInvite.setClickListener(){
            agreeListener?.invoke()
        }
    }

    fun setAgreeListener(listener: (() -> Unit)?) {
        agreeListener = listener
    }
}
