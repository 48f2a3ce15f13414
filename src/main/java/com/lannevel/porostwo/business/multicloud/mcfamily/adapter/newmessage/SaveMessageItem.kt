/*
 * Renders a bubble notice whose background and text color depend on whether the current user sent
 * it. When the current user's id is among auto_popup_ids, skip_text is appended to the HTML
 * content and tapping the bubble posts pk_id to the shared RoomViewModel's pkSaveEvent. For every
 * other user only the content is shown and the bubble has no click listener.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import android.graphics.Color
import android.text.Html
import app.chat.message.toBaseAttach
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomMuteMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.PelvoTroSaveActionAttach
import com.lannevel.porostwo.widgets.setClickListener
import app.media.utils.RoomViewModel

class SaveMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomMuteMsgBinding>(context) {
    override fun shouldShowTip(): Boolean = true
    override fun bindContent() {

        contentBinding.layout.setBackgroundResource(if (isSelfMessage) R.drawable.bg_chat_self_bubble else R.drawable.bg_chat_bubble)
        val attach = imMessage.toBaseAttach() as PelvoTroSaveActionAttach
        contentBinding.contentTv.setTextColor(if (isSelfMessage) Color.WHITE else 0xff10d8c8.toInt())
        if (attach.auto_popup_ids.isNotEmpty() && attach.auto_popup_ids.contains(AccountUtil.getUserIdOrEmpty())) {
            contentBinding.contentTv.text = Html.fromHtml(attach.content + attach.skip_text)
            contentBinding.layout.setClickListener {
                PorosApplication.instance
                    .getViewModel(RoomViewModel::class.java).pkSaveEvent
                    .postValue(attach.pk_id)
            }
        } else {
            contentBinding.contentTv.text = Html.fromHtml(attach.content)
            // Clearing the listener stops a handler set by an earlier bind of this layout from
            // firing for a user who is not in the list.
            contentBinding.layout.setOnClickListener(null)
        }
    }

}
