/*
 * Renders a game match card message. bindContent parses the attachment with AttachmentV2Util, sets
 * a 261 dp width, loads the banner and title, and forwards join taps to the listener set through
 * setJoinClickListener. The safe cast leaves attachment null for any other type, and that null
 * flows on to the image load, the title and the listener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.lannevel.poros.databinding.MessageItemGameMatchCardBinding
import com.lannevel.porostwo.nim.attachmentv2.group.GameMatchCardAttachment
import com.lannevel.porostwo.utils.loadTransformedAll
import com.lannevel.porostwo.widgets.CornersTransformation
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import im.attachment.parser.AttachmentV2Util

class GameMatchCardItem(context: Context) :
    MsgBaseViewHolder<MessageItemGameMatchCardBinding>(context) {

    /**
     * Its receiver is nullable, so the listener must cope with a message whose attachment is not a
     * GameMatchCardAttachment.
     */
    private var joinClickListener: (GameMatchCardAttachment?.() -> Unit)? = null

    override fun bindContent() {
        val attachment = AttachmentV2Util.parse(imMessage) as? GameMatchCardAttachment
        contentBinding.root.apply {
            val layoutParams = layoutParams as FrameLayout.LayoutParams
            layoutParams.width = DimensionUtils.dpToPxInt(261)
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            this.layoutParams = layoutParams // 请确保你调用了这个方法
        }

        contentBinding.run {
            // The banner is center-cropped, then given CornersTransformation with 12 dp in its
            // first and third arguments and 0 in the others.
            ivGameBanner.loadTransformedAll(
                attachment?.icon,
                CenterCrop(),
                CornersTransformation(DimensionUtils.dpToPxInt(12), 0, DimensionUtils.dpToPxInt(12), 0)
            )
            tvTitle.text = attachment?.title

            // A tap invokes whatever listener is set at that moment, with the attachment from this
            // bind.
            btnJoin.setClickListener {
                joinClickListener?.invoke(attachment)
            }
        }
    }

    fun setJoinClickListener(listener: (GameMatchCardAttachment?.() -> Unit)?) {
        joinClickListener = listener
    }
}
