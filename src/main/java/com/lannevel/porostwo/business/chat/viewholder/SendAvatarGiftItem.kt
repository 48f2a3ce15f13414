/*
 * Shows an avatar-dress purchase or lottery message by reading its attachment with the V2 parser
 * and passing it whole to the gift card view, which does the drawing.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.lannevel.poros.databinding.MessageItemAvatarGiftBinding
import com.lannevel.porostwo.nim.attachmentv2.group.AvatarDressBuyOrLotteryAttachment
import im.attachment.parser.AttachmentV2Util.getAttachmentV2 as getJQAttachmentV2

class SendAvatarGiftItem(context: Context) : MsgBaseViewHolder<MessageItemAvatarGiftBinding>(context) {
    override fun bindContent() {
        val attachment = getJQAttachmentV2(imMessage) as AvatarDressBuyOrLotteryAttachment
        contentBinding.msgGiftCard.setData(attachment)
    }
}
