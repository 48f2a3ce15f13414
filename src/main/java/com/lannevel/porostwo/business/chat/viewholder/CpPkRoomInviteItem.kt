/*
 * Renders a shared-room invitation card from a ShareRoomAttachment, with a rounded cover image and
 * the room description. It passes the attachment to the callback from setOnItemClick when the
 * background is tapped.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.ShareRoomAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemCpPkShareBinding
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener

class CpPkRoomInviteItem(context: Context) :
    MsgBaseViewHolder<MessageItemCpPkShareBinding>(context) {

    private var onItemClick: ((ShareRoomAttachment) -> Unit)? = null

    override fun bindContent() {
        val attachment = imMessage.getJQAttachment() as ShareRoomAttachment
        contentBinding.apply {
            // Loads the cover with a rectangular placeholder and rounded corners of 4 dp,
            // converted through dpToPxInt.
            ivCover.loadTransformedWithPlaceholderAll(
                attachment.cover_url,
                R.drawable.ic_rect_placeholder_20dp,
                RoundedCorners(4.dpToPxInt())
            )
            tvRoomName.text = attachment.room_desc
            vBg.setClickListener {
                onItemClick?.invoke(attachment)
            }
        }
    }

    fun setOnItemClick(onItemClick: ((ShareRoomAttachment) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
