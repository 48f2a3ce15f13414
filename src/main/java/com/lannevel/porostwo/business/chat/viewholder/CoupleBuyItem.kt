/*
 * Renders a couple invitation card from an InviteCoupleAttachment at a fixed 180 by 230 dp,
 * filling the title and reward texts. The status area depends on both the message direction and
 * the numeric status. Only an incoming message at status 1 shows receiveStatus; every other known
 * case shows a label and icon instead. Button taps forward an action code, the order id, the
 * direction and a flag to the callback from setOnActionClick.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.InviteCoupleAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemBuyCoupleBinding
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum

class CoupleBuyItem(context: Context) :
    MsgBaseViewHolder<MessageItemBuyCoupleBinding>(context) {

    /**
     * Takes the action code, the order id, the message direction and a flag; both buttons here
     * pass true as the flag.
     */
    private var onActionClick: ((Int, String, MsgDirectionEnum, Boolean) -> Unit)? = null

    override fun bindContent() {
        // The cast requires an InviteCoupleAttachment, and the resizing requires the root's layout
        // params to be FrameLayout.LayoutParams.
        val attachment = imMessage.getJQAttachment() as InviteCoupleAttachment
        contentBinding.root.layoutParams =
            (contentBinding.root.layoutParams as FrameLayout.LayoutParams).apply {
                width = 180.dpToPxInt()
                height = 230.dpToPxInt()
            }
        contentBinding.apply {
            cpCardTitle.text = attachment.card_title
            // A fixed subtitle meaning "get the following rewards", not taken from the attachment.
            tvSubTitle.text = "获得以下奖励"
            boxKeyOne.text = attachment.box_key_one
            boxKeyTwo.text = attachment.box_key_two
            loginBonus.text = attachment.login_bonus
            loginBonus.text = attachment.login_bonus
            // On an incoming message, status 1 shows receiveStatus and hides otherStatus. Statuses
            // 2, 3 and 4 do the reverse, with "you agreed", "you refused" and "refused on timeout"
            // labels.
            if (imMessage.direction == MsgDirectionEnum.In.value) {
                // A status outside 1 to 4, including null, matches no branch, so the visibility,
                // label and icon keep whatever they held before.
                when (attachment.status) {
                    3 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "您已拒绝"
                        imgStatus.setImageResource(R.drawable.icon_apply_fail)
                    }
                    2 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "您已同意"
                        imgStatus.setImageResource(R.drawable.icon_apply_success)
                    }
                    4 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "超时拒绝"
                        imgStatus.setImageResource(R.drawable.icon_apply_fail)
                    }
                    1 -> {
                        receiveStatus.visibility = View.VISIBLE
                        otherStatus.visibility = View.GONE
                    }
                }
            } else {
                when (attachment.status) {
                    3 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "对方已拒绝"
                        imgStatus.setImageResource(R.drawable.icon_apply_fail)
                    }
                    2 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "对方已同意"
                        imgStatus.setImageResource(R.drawable.icon_apply_success)
                    }
                    4 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "超时拒绝"
                        imgStatus.setImageResource(R.drawable.icon_apply_fail)
                    }
                    1 -> {
                        receiveStatus.visibility = View.GONE
                        otherStatus.visibility = View.VISIBLE
                        tvStatus.text = "等待对方同意"
                        imgStatus.setImageResource(R.drawable.icon_union_sending)
                    }
                }
            }

            // Reject always sends -1 as the action code, whatever the current status is.
            btnReject.setClickListener {
                onActionClick?.invoke(
                    -1,
                    attachment.order_id,
                    MsgDirectionEnum.directionOfValue(imMessage.direction),
                    true
                )
            }

            // Accept sends the current status, or 1 when it is null; e.g. a status 2 card sends 2.
            btnBeCp.setClickListener {
                onActionClick?.invoke(
                    attachment.status ?: 1,
                    attachment.order_id,
                    MsgDirectionEnum.directionOfValue(imMessage.direction),
                    true
                )
            }
        }
    }

    fun setOnActionClick(onActionClick: ((Int, String, MsgDirectionEnum, Boolean) -> Unit)?) {
        this.onActionClick = onActionClick
    }
}
