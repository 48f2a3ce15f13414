/*
 * Shows a couple-game invitation with the inviter's nickname and avatar over a fixed background.
 * The agree button is shown only when the message's retryCount equals the In direction value, and
 * tapping it calls agreeListener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import com.lannevel.im.kit.custom.InviteCoupleGameAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemInviteCoupleGameBinding
import com.lannevel.porostwo.utils.loadAdaptive as loadAvatar
import com.lannevel.porostwo.utils.setDebouncedClick
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import app.chat.message.getJQAttachment

class InviteCoupleGameItem(context: Context) : MsgBaseViewHolder<MessageItemInviteCoupleGameBinding>(context) {

    /**
     * Takes no arguments, so the owner must track which message the agreement belongs to.
     */
    var agreeListener: (() -> Unit)? = null

    override fun bindContent() {
        val attachment = imMessage.getJQAttachment() as InviteCoupleGameAttachment
        contentBinding.run {
            btnAgreeInvite.visibility = if (imMessage.retryCount == MsgDirectionEnum.In.value) View.VISIBLE else View.GONE

            root.setBackgroundResource(R.mipmap.shape_invite_couple_game_bg)
            tvCoupleGameNickname.text = attachment.from_user_name
            tvCoupleGameNickname.visibility = View.VISIBLE

            val url = attachment.from_user_avatar
            ivInviteCpUserHead.loadAvatar(url)

            // Uses setDebouncedClick so that rapid repeated taps do not each call agreeListener.
            btnAgreeInvite.setDebouncedClick {
                agreeListener?.invoke()
            }
        }
    }
}
