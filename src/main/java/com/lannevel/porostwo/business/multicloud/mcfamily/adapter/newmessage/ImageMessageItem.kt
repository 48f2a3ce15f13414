/*
 * Shows a chat-room image message scaled to fit bounds derived from the screen width, with a
 * progress spinner until Glide finishes. bindContent computes the target size from the image's
 * reported dimensions and resizes the image view. It then starts a rounded-corner load whose
 * listener hides the spinner. Taps go to clickListener and long presses to the inherited
 * viewListener, both with the whole message.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.isVisible
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.poros.databinding.FamilyItemChatroomImageMsgBinding
import com.lannevel.porostwo.utils.ImageSizeCalculator
import com.lannevel.porostwo.utils.loadWithListenerAndTransforms
import com.lannevel.porostwo.widgets.setClickListener

class ImageMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomImageMsgBinding>(context) {


    /**
     * These are getters, so both sizes are recomputed on every bind. For example, if ScreenUtils.getScreenWidth()
     * returns 640, the bounds are 330 by 152.
     */
    private val imageWidth
        get() = (ScreenUtils.getScreenWidth() * 0.515625).toFloat()

    private val imageHeight
        get() = (ScreenUtils.getScreenWidth() * 0.2375).toFloat()

    /**
     * Receives the full message on tap; while it is null, taps are ignored.
     */
    var clickListener: ((JQIMMessage) -> Unit)? = null

    /**
     * Reassigns layoutParams rather than only mutating them, so the view requests a new layout;
     * first is the width and second the height, in pixels.
     */
    private fun applySize(size: Pair<Int, Int>, view: View) {
        val layoutParams = view.layoutParams
        layoutParams.width = size.first
        layoutParams.height = size.second
        view.layoutParams = layoutParams
    }

    override fun bindContent() {
        // Assumes the wrapped message is an image message; any other type makes this cast throw.
        val imageMsg = imMessage.imMessage as JQIMImageMessage
        val chatRoomImg = imageMsg.chatRoomImg
        // A missing image record or dimension becomes 0 before the size calculation.
        val originalWidth = chatRoomImg?.width?.toFloat() ?: 0f
        val originalHeight = chatRoomImg?.height?.toFloat() ?: 0f
        val size = ImageSizeCalculator.computeScaledSize(
            originalWidth,
            originalHeight,
            imageWidth,
            imageHeight
        )

        applySize(size, contentBinding.imageContent)
        // The spinner is hidden when the load succeeds or fails.
        contentBinding.progress.isVisible = true

        contentBinding.imageContent.loadWithListenerAndTransforms(
            chatRoomImg?.url,
            -1,
            object : RequestListener<Drawable> {
                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: com.bumptech.glide.request.target.Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    // Returning false lets Glide go on to set the drawable on the view itself.
                    contentBinding.progress.isVisible = false
                    return false
                }

                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: com.bumptech.glide.request.target.Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean
                {
                    // False here keeps Glide's own failure handling; the spinner is cleared on
                    // this path too, so a failed load leaves no spinner behind.
                    contentBinding.progress.isVisible = false
                    return false
                }

            },
            RoundedCorners(SizeUtils.dp2px(12f))
        )

        contentBinding.imageContent.setClickListener {
            clickListener?.invoke(imMessage)
        }

        // Returning true consumes the long press, so the tap listener does not also fire.
        contentBinding.imageContent.setOnLongClickListener {
            viewListener?.invoke(contentBinding.imageContent, imMessage)
            return@setOnLongClickListener true
        }
    }
}
