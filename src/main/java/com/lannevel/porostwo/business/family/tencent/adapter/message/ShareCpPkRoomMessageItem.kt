/*
 * Shows a shared room message as a cover image with the room description under it. Tapping
 * anywhere on the item passes the message's GroupShareRoomAttach to the listener set through
 * setClickListener.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import app.chat.message.toBaseAttach
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemCpPkShareBinding
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.utils.loadTransformedWithPlaceholderAll
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener as setOnClick

class ShareCpPkRoomMessageItem(context: Context) :FamilyMessageViewBaseHolder<MessageItemCpPkShareBinding>(context){

    override fun bindView() {
        // Hard cast, so a message whose attach is not a GroupShareRoomAttach throws here instead
        // of binding.
        val item=message.toBaseAttach() as GroupShareRoomAttach
        // The cover falls back to the drawable placeholder while it loads and has its corners
        // rounded by 4dp, converted to pixels.
        binding.ivCover.loadTransformedWithPlaceholderAll(item.cover_url,R.drawable.ic_cp_pk_share_bg,RoundedCorners(DensityUtils.dpToPxInt(4)))
        binding.tvRoomName.text=item.room_desc
        binding.root.setOnClick {
            clickListener?.invoke(item)
        }
    }
    override fun isBubbleHidden() = false

    /**
     * The click lambda reads this at tap time, so a listener set after bindView still gets taps.
     * While it is null, taps do nothing.
     */
    private var clickListener: ((GroupShareRoomAttach) -> Unit)? = null

    fun setClickListener(d: ((GroupShareRoomAttach) -> Unit)?) {
        this.clickListener = d
    }
}
