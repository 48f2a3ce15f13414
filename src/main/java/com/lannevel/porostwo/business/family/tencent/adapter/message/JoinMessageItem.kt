/*
 * Renders a join-family message by copying the JoinFamilyAttach content into the item's text view,
 * and reports true for shouldShowAvatar.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context

import com.lannevel.poros.databinding.FamilyItemChatroomJoinMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach

import app.chat.message.toBaseAttach

class JoinMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomJoinMsgBinding>(context) {

    override fun bindData() {
        // Any attachment type other than JoinFamilyAttach makes this cast throw.
        binding.contentTv.text = (message.toBaseAttach() as JoinFamilyAttach).content
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }
}
