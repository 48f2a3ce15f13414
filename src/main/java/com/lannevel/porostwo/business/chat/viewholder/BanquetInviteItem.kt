/*
 * Fills a banquet invitation card. It reads the message attachment as a BanquetInviteAttach, then
 * sets two avatars and two names (the user and the bound user), a formatted time-and-place line,
 * and the description text.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.BanquetInviteAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemBanquetInviteBinding
import com.lannevel.porostwo.utils.loadAdaptive

class BanquetInviteItem(context: Context) : MsgBaseViewHolder<MessageItemBanquetInviteBinding>(context) {
    override fun bindContent() {
        // This is an unchecked cast, so an attachment of any other type throws ClassCastException.
        val attachment = getJQAttachment(imMessage) as BanquetInviteAttach
        contentBinding.leftAvatar.loadAdaptive(attachment.userAvatarUrl)
        contentBinding.rightAvatar.loadAdaptive(attachment.bindUserAvatarUrl)
        contentBinding.leftName.text = attachment.userNickName
        contentBinding.rightName.text = attachment.bindUserNickName
        // The format string takes the start time first and the place second.
        contentBinding.timeAndPlace.text = String.format(context.getString(R.string.banquet_time_and_place_desc), attachment.banquetStartTime, attachment.place)
        contentBinding.inviteInfo.text = attachment.desc
    }
}
