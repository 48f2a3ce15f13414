/*
 * Renders a family chat message carrying a FamilyInterceptedMsgAttach by showing its content text,
 * and reports true for shouldShowAvatar.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.content.Context

import com.lannevel.poros.databinding.FamilyItemChatroomInterceptedMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyInterceptedMsgAttach

import app.chat.message.toBaseAttach

class InterceptedMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomInterceptedMsgBinding>(context) {

    override fun bindData() {
        // The cast throws ClassCastException for any other attachment type, so only intercepted
        // messages may be bound here.
        val attach: FamilyInterceptedMsgAttach = message.toBaseAttach() as FamilyInterceptedMsgAttach
        binding.content.text = attach.content
    }

    override fun shouldShowAvatar(): Boolean {
        return true
    }
}
