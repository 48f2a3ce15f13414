/*
 * Renders a PK family-save notice from a PkSaveFamilyAttachment. The message text always shows,
 * while the divider and the action link appear only when is_victory is false. Tapping the link
 * passes the pk id to the callback from setOnItemClick.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import com.lannevel.im.kit.custom.PkSaveFamilyAttachment
import com.lannevel.poros.databinding.ItemSessionMsgQuestionnaireBinding
import com.lannevel.porostwo.widgets.setClickListener

class PelvoTroEndSaveItem(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgQuestionnaireBinding>(context) {

    private var onItemClick: ((String) -> Unit)? = null

    override fun bindContent() {
        val attachment = imMessage.getJQAttachment() as PkSaveFamilyAttachment
        contentBinding.apply {
            nimMessageItemApplyAnchorTitle.text = attachment.msg
            nimMessageItemOpenLive.text = attachment.skip_text
            // A null is_victory is not equal to false, so it hides the link just as true does. A
            // null pk_id is sent as an empty string.
            if (attachment.is_victory == false) {
                viewLine.visibility = View.VISIBLE
                nimMessageItemOpenLive.visibility = View.VISIBLE
                nimMessageItemOpenLive.setClickListener {
                    onItemClick?.invoke(attachment.pk_id.orEmpty())
                }
            } else {
                viewLine.visibility = View.GONE
                nimMessageItemOpenLive.visibility = View.GONE
            }
        }
    }

    fun setOnItemClick(onItemClick: ((String) -> Unit)?) {
        this.onItemClick = onItemClick
    }
}
