/*
 * Renders a save-action message in the same layout as the mute message, with the bubble and text
 * colour chosen by whether the current user sent it. When the current user's id is in
 * auto_popup_ids, the skip text is added and a tap posts pk_id to pkSaveEvent on the
 * application-wide RoomViewModel. Otherwise, the plain content is shown and the click listener is
 * cleared.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color
import android.text.Html

import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomMuteMsgBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.attach.PelvoTroSaveActionAttach
import com.lannevel.porostwo.widgets.setClickListener

import app.chat.message.toBaseAttach
import app.media.utils.RoomViewModel

class SaveMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomMuteMsgBinding>(context) {

    override fun bindData() {
        // The current user's messages get the self bubble with white text; all others get the mute
        // background.
        binding.layout.setBackgroundResource(if (isSelf()) R.drawable.chat_bg_item_self else R.drawable.ic_bg_mute_other_msg)
        val attach: PelvoTroSaveActionAttach = message.toBaseAttach() as PelvoTroSaveActionAttach
        binding.contentTv.setTextColor(if (isSelf()) Color.WHITE else 0xFF10D8C8.toInt())
        // Example: with auto_popup_ids ["7", "9"] and current user "9", the content plus skip_text
        // is shown and the bubble becomes tappable; for user "5" only the content is shown.
        if (attach.auto_popup_ids.isNotEmpty() && attach.auto_popup_ids.contains(AccountUtil.getUserIdOrEmpty())){
            binding.contentTv.text = Html.fromHtml(attach.content + attach.skip_text)
            binding.layout.setClickListener {
                // postValue delivers on the main thread, so observers of pkSaveEvent receive
                // pk_id asynchronously.
                PorosApplication.instance.getViewModel(RoomViewModel::class.java).pkSaveEvent.postValue(attach.pk_id)
            }
        }else{
            binding.contentTv.text = Html.fromHtml(attach.content)
            // Setting the listener to null here means a tap on this message does not post a pk_id.
            binding.layout.setOnClickListener(null)
        }
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }
}
