/*
 * Chat-list holder for the CP-success gift layout. Its bindContent is empty, so the inflated
 * layout shows without any per-message data.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily.adapter.newmessage

import android.content.Context
import com.lannevel.poros.databinding.FamilyItemChatroomQuniqueCpSuccessSendGiftMsgBinding

class UniqueCpSuccessSendGiftMessageItem(context: Context) :
  FamilyMessageViewBaseHolder<FamilyItemChatroomQuniqueCpSuccessSendGiftMsgBinding>(context) {

  override fun bindContent() {
  }

}
