/*
 * Renders a shared room as a card showing the sharer's nickname, a fixed description string and a
 * join button, with the avatar shown and the cover taken from a fixed key. Only the join button
 * forwards taps, debounced, to the listener; the rest of the card does not.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.business.family.tencent.attach.GroupShareRoomAttach
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.utils.setDebouncedClick

class ShareRoomMessageItem(context: Context)
    : TencentFamilyCardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    override fun bindContent() {
        // Hard cast here, whereas getAvatarUrl uses a safe cast and returns null on a mismatch.
        val item=message.toBaseAttach() as GroupShareRoomAttach
        binding.textTitle.text = item.nick_name
        binding.textSubtitle.text = context.resources.getString(R.string.share_room_desc)

        binding.btnJoin.text = context.resources.getString(R.string.click_jion_room)
        binding.btnJoin.setDebouncedClick {
            clickListener?.invoke(item)
        }
    }

    override fun isBubbleHidden()=false

    /**
     * Returning true makes the base bindView show the avatar, set a 12sp regular subtitle and load
     * getAvatarUrl().
     */
    override fun isAvatarVisible() = true

    override fun getAvatarUrl() =  (message.toBaseAttach() as? GroupShareRoomAttach)?.avatar_url

    override fun getCoverUrl() = CardMsgCoverManager.getCoverUrl("card_yy")

    private var clickListener: ((GroupShareRoomAttach) -> Unit)? = null

    fun setClickListener(d: ((GroupShareRoomAttach) -> Unit)?) {
        this.clickListener = d
    }
}
