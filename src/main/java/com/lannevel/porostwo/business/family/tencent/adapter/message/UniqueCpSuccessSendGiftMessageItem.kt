/*
 * Holder for the CP level-up gift-sending message. It reads the message's attach but binds no data
 * into its layout.
 */
package com.lannevel.porostwo.business.family.tencent.adapter.message

import android.annotation.SuppressLint
import android.content.Context
import app.chat.message.toBaseAttach
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpSuccessSendGiftMsgBinding
import com.lannevel.porostwo.business.family.tencent.attach.FamilyCpUpgradeSuccessAttach

class UniqueCpSuccessSendGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpSuccessSendGiftMsgBinding>(
        context
    ) {


    @SuppressLint("SetTextI18n")
    override fun onBindContent() {
        // The cast throws if the attach is not a FamilyCpUpgradeSuccessAttach.
        val attach = imMessage.toBaseAttach() as FamilyCpUpgradeSuccessAttach

    }
}
