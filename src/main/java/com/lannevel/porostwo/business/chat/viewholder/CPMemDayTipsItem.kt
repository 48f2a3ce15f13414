/*
 * Renders a memorial-day tip message with its text, an icon rounded only at the top, and a button
 * labeled from the attachment. When the button is clicked, the code works out the other party's id
 * from the message direction. It then opens either the CP announcement, after checking that this
 * party is still the account's CP, or the CP caltetra room. bindContent casts the attachment
 * directly, so the message must carry a CpMemDayTipsAttach.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.blankj.utilcode.util.ToastUtils
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.im.kit.custom.CpMemDayTipsAttach
import com.lannevel.poros.databinding.CpMemDayTipsViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class CPMemDayTipsItem(context: Context) : MsgBaseViewHolder<CpMemDayTipsViewBinding>(context) {

    override fun bindContent() {
        val customAttach = imMessage.getJQAttachment() as CpMemDayTipsAttach
        contentBinding.tvTitle.text = customAttach.content ?: ""
        // GranularRoundedCorners takes topLeft, topRight, bottomRight and bottomLeft, so the two
        // top corners get a 10dp radius and the bottom corners stay square.
        contentBinding.ivIcon.loadTransformedWithPlaceholderAll(customAttach.iconUrl,
            0,
            CenterCrop(),
            GranularRoundedCorners(
                DimensionUtils.dpToPxInt(10).toFloat(),
                DimensionUtils.dpToPxInt(10).toFloat(),
                0.0f,
                0.0f
            )
        )

        isIncoming
        contentBinding.btnNext.text = customAttach.buttonTitle
        // The holder itself is passed, so the direction and message are read from it when the
        // click happens. The attachment is the one captured at bind time.
        contentBinding.btnNext.setClickListener { onButtonClick(customAttach, this) }
    }

    private fun onButtonClick(customAttach: CpMemDayTipsAttach, item: CPMemDayTipsItem) {
        val msgType = customAttach.msgType

        // the other party of the conversation
        val sendUserId = if (item.isIncoming) {
            // An incoming message takes the other party from its sender. An outgoing one uses the
            // session id instead. A null from either branch becomes an empty string.
            item.imMessage.msgSender?.senderId
        } else {
            item.imMessage.sessionId
        } ?: ""

        // For msgType 1, the announcement opens only if the other party is still the account's CP.
        // Any other value opens the caltetra room for the other party with no CP check.
        when (msgType) {
            1 -> {
                val cpUserId = AccountUtil.getUserInfo()?.only_cp_info?.cp_user_id ?: ""
                // This empty check runs before the comparison, so an empty sendUserId can never
                // pass by matching an empty cpUserId.
                if (cpUserId.isEmpty()) {
                    ToastUtils.showLong("对方已不是您的CP")
                    return
                }

                if (sendUserId != cpUserId) {
                    ToastUtils.showLong("对方已不是您的CP")
                    return
                }
                AppRouter.routeToCpAnnouncement(annType = customAttach.annType, channel = "p2p")
            }
            else -> {
                // This branch does no CP or empty-id check, so the route runs even when sendUserId
                // resolved to an empty string.
                AppRouter.routeToCpCaltetraRoom("p2p", sendUserId)
            }
        }
    }
}
