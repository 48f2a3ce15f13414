/*
 * Renders a church invitation chat message as a card with a fixed invitation title, and passes the
 * attachment to the callback from setOnItemClick when the card is tapped.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.ChurchInvitationAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgChurchCardBinding
import com.lannevel.porostwo.widgets.setClickListener

class ChurchInvitationItem(context: Context) :
    MsgBaseViewHolder<ItemMsgChurchCardBinding>(context) {

    private var onItemClick: ((ChurchInvitationAttachment) -> Unit)? = null

    override fun bindContent() {
        // A missing or differently typed attachment returns early, leaving the card's text and
        // listener as they were.
        val attachment = imMessage.getJQAttachment() ?: return
        if (attachment !is ChurchInvitationAttachment) return
        contentBinding.apply {
            tvThemeName.text = context.getString(R.string.msg_church_invitation)

            flChurchCard.setClickListener {
                onItemClick?.invoke(attachment)
            }
        }
    }

    fun setOnItemClick(onItemClick: ((ChurchInvitationAttachment) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
