package com.lannevel.porostwo.business.family.view

import android.content.Context
import androidx.core.view.isVisible
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemAirdropDetailBinding
import com.lannevel.porostwo.bean.AirDropRcv
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.loadWithPlaceholder

/**
 * One member's take from an airdrop: who, when, the gift and its coins, and the lucky mark for
 * the best hand.
 */
class AirDropDetailItemView(context: Context) :
    BindingViewHolder<ItemAirdropDetailBinding, AirDropRcv>(context, ItemAirdropDetailBinding::class.java) {

    override fun bind(item: AirDropRcv) {
        binding.ivHead.loadAdaptive(item.avatar_url)
        binding.tvName.text = item.nick_name
        binding.tvTime.text = item.rcv_time
        binding.ivGift.loadWithPlaceholder(item.rcv_gift_image)
        binding.tvGiftName.text = item.rcv_gift_name
        binding.tvCoin.text = item.rcv_coin
        binding.tvLucky.isVisible = item.lucky_hand
    }
}
