/*
 * Shows a prize-address message and an edit button. The text comes from a formatted string
 * resource filled with the attachment's lottery name. Tapping the button opens
 * EditLotteryAddressDialog with the attachment's rec_id, and the item root is fixed at 240dp wide.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import android.view.View
import app.chat.message.getJQAttachment
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.custom.LotteryAddressAttach
import com.lannevel.poros.R
import com.lannevel.poros.databinding.MessageItemLotteryAddressBinding
import com.lannevel.porostwo.business.cp.dialog.EditLotteryAddressDialog
import com.lannevel.porostwo.widgets.setClickListener

class LotteryAddressItem(context: Context) : MsgBaseViewHolder<MessageItemLotteryAddressBinding>(context) {
    
    private fun onEditClick(attach: LotteryAddressAttach, view: View) {
        EditLotteryAddressDialog(context).showWithRecId(attach.rec_id)
    }
    
    override fun bindContent() {
        val attach = getJQAttachment(imMessage) as LotteryAddressAttach
        
        // The listener captures this bind's attachment, so each rebind replaces it with the
        // current message's rec_id.
        contentBinding.lotteryEditButton.setClickListener { onEditClick(attach, it) }
        contentBinding.lotteryInfoText.text = String.format(context.getString(R.string.lottery_address_info), attach.lottery_name)
        contentBinding.root.layoutParams.width = SizeUtils.dp2px(240f)
    }
}
