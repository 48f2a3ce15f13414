/*
 * Holds a failed unique-CP gift message row on its own layout binding; bindContent writes nothing
 * into contentBinding.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpFailedSendGiftMsgBinding

class UniqueCpFailedSendGiftMessageItem(context: Context) :
    FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpFailedSendGiftMsgBinding>(context) {
    override fun bindContent() {

    }
}
