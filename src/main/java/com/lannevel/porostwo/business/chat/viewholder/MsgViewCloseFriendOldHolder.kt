/*
 * Draws the older close-friend invitation bubble at a fixed 228dp width, with reject and agree
 * buttons for the user named as taterUserId. Both buttons report through decisionListener with the
 * attachment and false or true. The gift image is shown only until the attachment is a result.
 * Text colour and background image follow isReject. The corner radii depend on whether the buttons
 * are visible.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.graphics.Color
import android.widget.FrameLayout
import com.blankj.utilcode.util.SizeUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners
import com.lannevel.im.kit.custom.CloseFriendAddAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemSessionMsgCloseFriendOldBinding
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.isCurrentUser
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.loadResourceTransformed as loadResource
import com.lannevel.porostwo.utils.visible
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import app.chat.message.getJQAttachment

class MsgViewCloseFriendOldHolder(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgCloseFriendOldBinding>(context) {

    /**
     * Receives the attachment plus false for reject or true for agree; nothing happens if it is
     * unset.
     */
    var decisionListener: ((CloseFriendAddAttachment, Boolean) -> Unit)? = null


    override fun bindContent() {
        val data = imMessage.getJQAttachment()
        if (data !is CloseFriendAddAttachment) {
            return
        }
        // 更新 FrameLayout 的宽度为 228dp
        val cardView = contentBinding.root
        // Same FrameLayout parent assumption as the width update; reassigning the params triggers
        // a relayout.
        val getParams = cardView.layoutParams as FrameLayout.LayoutParams
        getParams.width = DimensionUtils.dpToPxInt(228)
        cardView.layoutParams = getParams


        contentBinding.apply {
            titleTv.text = data.title
            sendTv.text = data.title1
            sendSubTv.text = data.title2

            // For results, Glide.clear cancels any pending load so a recycled holder cannot later
            // show an earlier gift icon, and the drawable is then emptied.
            if (!data.isResult) {
                giftIv.loadImage(data.giftIcon)
            } else {
                Glide.with(giftIv).clear(giftIv)
                giftIv.setImageDrawable(null)
            }
            //根据TaTer uid 判断actionview 是否可见
            val isTaterToProcess =
                data.taterUserId.isCurrentUser() && !data.isResult

            if (isTaterToProcess) {
                rejectTv.visible()
                agreeTv.visible()
            } else {
                rejectTv.gone()
                agreeTv.gone()
            }
            //颜色值的变化：已拒绝 #999999，否则 #5578F5
            if (data.isReject) {
                titleTv.setTextColor(Color.parseColor("#999999"))
                sendTv.setTextColor(Color.parseColor("#999999"))
            } else {
                titleTv.setTextColor(Color.parseColor("#5578F5"))
                sendTv.setTextColor(Color.parseColor("#5578F5"))
            }

            // Listeners are attached even when the buttons are gone, and hidden views receive no
            // taps.
            rejectTv.setClickListener {
                decisionListener?.invoke(data, false)
            }
            agreeTv.setClickListener {
                decisionListener?.invoke(data, true)
            }

            // The arguments are passed as (topRight, topRight, topLeft, topLeft), so both top
            // corners are always 10dp, and both bottom corners are 0 while the buttons show and
            // 10dp otherwise.
            val topLeft = if (isTaterToProcess) 0F else SizeUtils.dp2px(10f).toFloat()
            val topRight = SizeUtils.dp2px(10f).toFloat()

            val imgRes = if (data.isReject) {
                R.mipmap.bg_close_friend_add_reject
            } else {
                R.mipmap.bg_close_friend_add_normal
            }

            vBg.loadResource(
                imgRes,
                GranularRoundedCorners(
                    topRight, topRight, topLeft, topLeft
                )
            )
        }
    }

}
