/*
 * Shows the send-gift layout after a rejected level-up; bindContent fills nothing from the
 * message.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.lannevel.poros.databinding.CpLevelUpFailSendGiftViewBinding

class CPRejectLevelUpSendGiftItem(context: Context) : MsgBaseViewHolder<CpLevelUpFailSendGiftViewBinding>(context) {

    override fun bindContent() {
    }
}
