/*
 * Shows the older layout of a close-friend-add message, which has both reject and agree buttons,
 * and hands the decision to the owner. bindContent reads the CloseFriendAddAttachment from
 * imMessage and fixes the bubble width. It then sets the texts, colors, gift icon and background.
 * The buttons appear only for the current user matching taterUserId while isResult is false. A tap
 * is passed on through agreeListener, and no request is made here.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgCloseFriendOldBinding
import com.lannevel.porostwo.utils.isCurrentUser
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadResourceTransformed
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import im.attachment.parser.AttachmentV2Util

class FamilyAddCloseFriendOldItem(context: Context) :
    FamilyMessageViewBaseHolder<ItemSessionMsgCloseFriendOldBinding>(context) {

    /**
     * Receives the attachment with false from reject or true from agree. If it is unset, a tap
     * does nothing.
     */
    private var agreeListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null

    fun setAgreeListener(listener: ((CloseFriendAddAttachment, Boolean) -> Unit)?) {
        agreeListener = listener
    }

    override fun bindContent() {
        // The cast throws for any other attachment type.
        val attachment = AttachmentV2Util.getAttachment(imMessage) as CloseFriendAddAttachment
        val rootLayoutParams = contentBinding.root.layoutParams as ConstraintLayout.LayoutParams
        // The bubble width is fixed at 228dp converted to pixels.
        rootLayoutParams.width = DimensionUtils.dpToPxInt(228)
        contentBinding.root.layoutParams = rootLayoutParams

        contentBinding.titleTv.text = attachment.title
        contentBinding.sendTv.text = attachment.title1
        contentBinding.sendSubTv.text = attachment.title2

        // The gift icon is loaded only while the request has no result yet; otherwise it is cleared.
        if (!attachment.isResult) {
            contentBinding.giftIv.loadAdaptive(attachment.giftIcon)
        } else {
            // Clearing cancels any pending load into giftIv, so an image from an earlier load does
            // not stay visible.
            Glide.with(contentBinding.giftIv).clear(contentBinding.giftIv)
        }
        var needMargin = false
        // needMargin records whether the buttons are shown, and the corner shape below depends on
        // it.
        if (attachment.taterUserId.isCurrentUser() && !attachment.isResult) {
            //需要操作
            contentBinding.rejectTv.setVisible()
            contentBinding.agreeTv.setVisible()
            needMargin = true
        } else {
            //禁止操作
            contentBinding.rejectTv.setGone()
            contentBinding.agreeTv.setGone()
        }
        // Rejected invitations turn the title and send texts grey, and all others turn them blue.
        // sendSubTv keeps its layout color.
        if (attachment.isReject) {
            contentBinding.titleTv.setTextColor(Color.parseColor("#999999"))
            contentBinding.sendTv.setTextColor(Color.parseColor("#999999"))
        } else {
            contentBinding.titleTv.setTextColor(Color.parseColor("#5578F5"))
            contentBinding.sendTv.setTextColor(Color.parseColor("#5578F5"))
        }
        // Both listeners are set on every bind, but a view set to gone cannot be tapped.
        contentBinding.rejectTv.setClickListener {
            agreeListener?.invoke(attachment, false)
        }
        contentBinding.agreeTv.setClickListener {
            agreeListener?.invoke(attachment, true)
        }
        // For example, with the buttons shown the corners are (10dp, 10dp, 0, 0), so only the top
        // is rounded. Otherwise all four corners are 10dp.
        val bottomDp = if (needMargin) 0F else SizeUtils.dp2px(10f).toFloat()
        val dp = SizeUtils.dp2px(10f).toFloat()
        contentBinding.vBg.loadResourceTransformed(
            if (attachment.isReject) {
                R.drawable.bg_rq_close_friend_bad_old
            } else {
                R.drawable.bg_rq_close_friend_good_old
            },
            GranularRoundedCorners(dp, dp, bottomDp, bottomDp)
        )
    }
}
