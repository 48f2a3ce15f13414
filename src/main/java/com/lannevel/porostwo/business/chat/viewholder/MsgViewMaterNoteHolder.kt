/*
 * Shows a system-style note whose attachment text is rendered as HTML into a single TextView.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.text.Html
import com.lannevel.im.kit.custom.MasterntegralINoteAttachment
import com.lannevel.poros.databinding.ItemSessionMsgMasterIntegralNoteBinding
import app.chat.message.getJQAttachment

class MsgViewMaterNoteHolder(context: Context) :
    MsgBaseViewHolder<ItemSessionMsgMasterIntegralNoteBinding>(context) {
    override fun isSystemMessage(): Boolean = true

    override fun bindContent() {
        // Requires a MasterntegralINoteAttachment; any other attachment type makes this cast
        // throw.
        val attachment =
            getJQAttachment(imMessage) as MasterntegralINoteAttachment

        // When msg is null or empty, no text is set.
        attachment.msg?.let {
            if (it.isNotEmpty()) {
                contentBinding.tv.text = Html.fromHtml(attachment.msg)
            }
        }

    }
}
