/*
 * Renders a church host order chat message as a card titled with the attachment's theme name, and
 * passes the attachment to the callback from setOnItemClick when the card is tapped. The callback
 * is read at click time, so setting it after binding still works.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.ChurchHostOrderAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemMsgChurchCardBinding
import com.lannevel.porostwo.widgets.setClickListener

class ChurchHostOrderItem(context: Context) :
    MsgBaseViewHolder<ItemMsgChurchCardBinding>(context) {

    private var onItemClick: ((ChurchHostOrderAttachment) -> Unit)? = null

    override fun bindContent() {
        val attachment = imMessage.getJQAttachment() ?: return
        if (attachment !is ChurchHostOrderAttachment) return
        contentBinding.apply {
            // An empty theme name, e.g. "", falls back to the generic church invitation string.
            tvThemeName.text = attachment.theme_name.takeIf { it.isNotEmpty() }
                ?: context.getString(R.string.msg_church_invitation)

            flChurchCard.setClickListener {
                onItemClick?.invoke(attachment)
            }
        }
    }

    fun setOnItemClick(onItemClick: ((ChurchHostOrderAttachment) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
