/*
 * Shows a room-share invitation as a card with the sharer's avatar, a fixed cover image, the
 * sharer's nickname and a join button. The button passes the attachment to the listener set
 * through setOnJoinListener.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.ShareRoomAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgCardViewBinding
import com.lannevel.porostwo.im.extension.CardMsgCoverManager
import com.lannevel.porostwo.widgets.setClickListener

class ShareRoomItem(context: Context) : CardMsgBaseItem<ItemMsgCardViewBinding>(context) {

    /**
     * This stays null until setOnJoinListener is called, and join taps do nothing until then.
     */
    private var onJoinListener: ((ShareRoomAttachment) -> Unit)? = null

    override fun showAvatar(): Boolean {
        return true
    }

    override fun getCardIconUrl(): String? {
        return CardMsgCoverManager.getCoverUrl("card_yy")
    }

    /**
     * The safe cast returns a null avatar URL for any other attachment type, whereas
     * bindCardContent casts without that check.
     */
    override fun getAvatarUrl(): String? {
        val attachment = getJQAttachment(imMessage)
        return (attachment as? ShareRoomAttachment)?.avatar_url
    }

    override fun bindCardContent() {
        val attachment =
            getJQAttachment(imMessage) as ShareRoomAttachment
        val binding = contentBinding
        binding.textTitle.text = attachment.nick_name
        binding.textSubtitle.text = context.getString(R.string.im_message_card_room_invite_message)
        binding.btnJoin.text = context.getString(R.string.im_message_card_join)
        binding.btnJoin.setClickListener {
            onJoinListener?.invoke(attachment)
        }
    }

    fun setOnJoinListener(listener: ((ShareRoomAttachment) -> Unit)?) {
        this.onJoinListener = listener
    }
}
