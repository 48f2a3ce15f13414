package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context
import com.lannevel.poros.databinding.MessageItemUnknownBinding

/**
 * A message of a type this version can't show: the "unsupported message" picture of its layout in
 * place of the content.
 */
class UnKnowTypeItem(context: Context) : MsgBaseViewHolder<MessageItemUnknownBinding>(context) {

    override fun bindContent() {}
}
