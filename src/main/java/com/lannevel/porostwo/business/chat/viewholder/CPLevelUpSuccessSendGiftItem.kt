/*
 * Holds the CP upgrade gift layout for a chat message; bindContent leaves the layout unchanged and
 * binds no attachment data.
 */
package com.lannevel.porostwo.business.chat.viewholder

import android.content.Context

import com.lannevel.poros.databinding.CpLevelUpSuccessSendGiftViewBinding

/**
 * CP升级赠送礼物
 */
class CPLevelUpSuccessSendGiftItem(context: Context) : MsgBaseViewHolder<CpLevelUpSuccessSendGiftViewBinding>(context = context) {


    override fun bindContent() {

    }
}
