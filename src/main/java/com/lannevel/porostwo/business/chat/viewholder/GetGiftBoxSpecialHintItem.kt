/*
 * Shows a gift box hint as a system message with its time hidden, filling the nickname, gift name,
 * message text and gift image from the attachment.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.lannevel.im.kit.custom.GetGiftBoxSpecialHintAttachment
import com.lannevel.poros.databinding.MessageItemGetGiftBoxSpecialHintBinding
import com.lannevel.porostwo.utils.loadRounded as loadWithRadius
import app.chat.message.getJQAttachment

class GetGiftBoxSpecialHintItem(context: Context) :
    MsgBaseViewHolder<MessageItemGetGiftBoxSpecialHintBinding>(context) {

    override fun shouldHideTime(): Boolean = true

    override fun isSystemMessage(): Boolean = true

    override fun bindContent() {
        // Throws ClassCastException if the attachment is of another type.
        val attachment = getJQAttachment(imMessage) as GetGiftBoxSpecialHintAttachment
        attachment.run {
            contentBinding.run {
                // The nickname is placed between two fixed pieces of text.
                tvNickname.text = "恭喜${nick_name}\u62c6出"
                tvGiftName.text = gift_name
                tvMsg.text = msg
                ivImage.loadWithRadius(gift_image)
            }
        }
    }
}
