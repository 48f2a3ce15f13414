/*
 * Shows a shared-room card with the cover image, drawn with 4 dp rounded corners and
 * default_avatar as the placeholder, and room_desc as its title. Tapping anywhere on the card
 * passes the attach to the callback from setCallback, and shouldShowTip returns false for this
 * item.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemCpPkShareBinding
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

class ShareCpPkRoomMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<MessageItemCpPkShareBinding>(context) {

    private var callback: ((GroupShareRoomAttach) -> Unit)? = null

    override fun shouldShowTip(): Boolean = false

    override fun bindContent() {
        val attach = imMessage.toBaseAttach() as GroupShareRoomAttach
        contentBinding.ivCover.loadTransformedWithPlaceholderAll(
            attach.cover_url,
            R.mipmap.default_avatar,
            RoundedCorners(DimensionUtils.dpToPxInt(4))
        )

        contentBinding.tvRoomName.text = attach.room_desc

        // With no callback set the tap is ignored, and setting a new callback replaces the old
        // one.
        contentBinding.root.setClickListener {
            callback?.invoke(attach)
        }
    }


    fun setCallback(callback: ((GroupShareRoomAttach) -> Unit)?) {
        this.callback = callback
    }
}
