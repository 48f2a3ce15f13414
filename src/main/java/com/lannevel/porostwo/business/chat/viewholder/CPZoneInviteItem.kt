/*
 * Shows the text of a CPHugInviteAttach in the zone invite layout. The cast throws if the message
 * carries any other attachment type.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.lannevel.im.kit.custom.CPHugInviteAttach
import com.lannevel.poros.databinding.CpZoneInviteBinding
import app.chat.message.getJQAttachment

class CPZoneInviteItem(context: Context) : MsgBaseViewHolder<CpZoneInviteBinding>(context) {

    override fun bindContent() {
        val customAttach = imMessage.getJQAttachment() as CPHugInviteAttach
        contentBinding.tvContent.text = customAttach.text
    }
}
