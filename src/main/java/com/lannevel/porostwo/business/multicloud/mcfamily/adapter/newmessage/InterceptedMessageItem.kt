/*
 * Binds a family chat notice for an intercepted message: the holder uses the tip style, and the
 * text view shows the attachment's content.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.FamilyItemChatroomInterceptedMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyInterceptedMsgAttach

class InterceptedMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomInterceptedMsgBinding>(context) {

    override fun shouldShowTip(): Boolean {
        return true
    }

    override fun bindContent() {
        // Throws if the attachment is not a FamilyInterceptedMsgAttach.
        val attach = imMessage.toBaseAttach() as FamilyInterceptedMsgAttach
        contentBinding.content.text = attach.content
    }
}
