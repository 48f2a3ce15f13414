/*
 * Shows a family chatroom image message as a rounded thumbnail sized to fit within limits tied to
 * the screen width. bindData scales the image's stored width and height through
 * ImageSizeCalculator and applies the result to the view's layout params. It then loads the
 * thumbnail and wires tap and long-press to the owner's callbacks.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FamilyItemChatroomImageMsgBinding
import com.lannevel.porostwo.utils.ImageSizeCalculator
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.widgets.setClickListener

class ImageMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomImageMsgBinding>(context) {

    var imageClickListener: ((JQIMMessage) -> Unit)? = null

    /**
     * Limits are 0.515625 and 0.2375 of ScreenUtils.getScreenWidth(), recomputed on each access. E.g. 1080
     * gives 556.875 by 256.5.
     */
    private val maxImageWidth: Float
        get() = (ScreenUtils.getScreenWidth() * 0.515625).toFloat()
    private val maxImageHeight: Float
        get() = (ScreenUtils.getScreenWidth() * 0.2375).toFloat()

    override fun bindData() {
        val message = imMessage.imMessage as JQIMImageMessage
        // Missing dimensions are passed as 0f; applyImageSize reads the returned pair as width
        // first, then height, in pixels.
        val sizePair = ImageSizeCalculator.computeScaledSize(
            message.chatRoomImg?.width?.toFloat() ?: 0f,
            message.chatRoomImg?.height?.toFloat() ?: 0f,
            maxImageWidth,
            maxImageHeight
        )
        viewBinding.imageContent.applyImageSize(sizePair)
        viewBinding.imageContent.loadTransformedAll(message.chatRoomImg?.thumbUrl, RoundedCorners(SizeUtils.dp2px(12.0f)))
        viewBinding.imageContent.setClickListener {
            imageClickListener?.invoke(imMessage)
        }
        viewBinding.imageContent.setOnLongClickListener {
            longClickCallback?.invoke(viewBinding.imageContent, imMessage)
            // Returning true consumes the long press, so no tap click follows it.
            true
        }
    }

    private fun View.applyImageSize(sizePair: Pair<Int, Int>) {
        // Reassigning layoutParams makes the view request a new layout; the view must already have
        // layout params, or this throws.
        layoutParams = layoutParams.also {
            it.width = sizePair.first
            it.height = sizePair.second
        }
    }
}
