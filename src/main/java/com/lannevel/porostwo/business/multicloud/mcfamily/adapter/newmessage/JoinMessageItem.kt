/*
 * Binds a join-family notice as a tip-style item whose only text is the content of the attached
 * JoinFamilyAttach; any other attachment type makes the cast in bindContent throw.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.FamilyItemChatroomJoinMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.JoinFamilyAttach

class JoinMessageItem(context: Context) : FamilyMessageViewBaseHolder<FamilyItemChatroomJoinMsgBinding>(context) {

    override fun shouldShowTip(): Boolean {
        return true
    }

    override fun bindContent() {
        contentBinding.contentTv.text = (imMessage.toBaseAttach() as JoinFamilyAttach).content
    }
}
