/*
 * Renders a family mute-action message as a bubble styled by sender and shows its content as HTML.
 * A tap on the bubble is forwarded to the base holder's avatar.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context
import android.graphics.Color
import android.text.Html

import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyItemChatroomMuteMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyMuteActionAttach
import com.lannevel.porostwo.widgets.setClickListener

import app.chat.message.toBaseAttach

class MuteMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomMuteMsgBinding>(context) {

    override fun bindData() {
        // Messages sent by the current user get the self bubble; all others get the mute
        // background.
        binding.layout.setBackgroundResource(if (isSelf()) R.drawable.chat_bg_item_self else R.drawable.ic_bg_mute_other_msg)
        val attach: FamilyMuteActionAttach = message.toBaseAttach() as FamilyMuteActionAttach
        binding.contentTv.setTextColor(if (isSelf()) Color.WHITE else 0xFF10D8C8.toInt())
        // Html.fromHtml turns markup in the content into styled text instead of showing the tags.
        binding.contentTv.text = Html.fromHtml(attach.content)
        // Tapping the bubble runs whatever click handling the avatar view has.
        binding.layout.setClickListener {
            baseBinding.avatar.performClick()
        }
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }
}
