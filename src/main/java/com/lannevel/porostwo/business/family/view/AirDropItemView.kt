/*
 * The caller passes the selection flag to bind. Each bind builds a fresh horizontal gift list,
 * with its own adapter over that airdrop's gifts, inside the row.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import com.lannevel.poros.databinding.ItemAirdropBinding
import com.lannevel.poros.databinding.ItemAirdropGiftBinding
import com.lannevel.porostwo.bean.AirDrop
import com.lannevel.porostwo.bean.AirDropGift
import com.lannevel.porostwo.utils.loadWithPlaceholder

/**
 * One airdrop of the family's airdrop list: its name, total coins and its gifts with their
 * numbers. The airdrop of the type the list shows is drawn selected.
 */
class AirDropItemView(context: Context) :
    BindingViewHolder<ItemAirdropBinding, AirDrop>(context, ItemAirdropBinding::class.java) {

    fun bind(airDrop: AirDrop, selected: Boolean) {
        binding.tvName.text = airDrop.airdrop_name
        binding.tvCoin.text = airDrop.total_coin
        // The container's selected state lets its state-dependent background show the selected
        // look.
        binding.airdropContainer.isSelected = selected
        // A new layout manager and adapter are set on every bind, so a recycled row never keeps
        // the gifts of the airdrop it showed before.
        binding.rvGifts.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.HORIZONTAL, false)
        binding.rvGifts.adapter = GiftAdapter(airDrop.gift_list)
    }

    private class GiftAdapter(private val gifts: List<AirDropGift>) : RecyclerView.Adapter<GiftHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            GiftHolder(ItemAirdropGiftBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: GiftHolder, position: Int) {
            holder.binding.ivGift.loadWithPlaceholder(gifts[position].gift_image)
            // The count is shown with an "x" prefix: num 3 shows as "x3".
            holder.binding.tvNum.text = "x${gifts[position].num}"
        }

        /**
         * Counts the list given at construction. The list is never swapped; bind creates a new
         * adapter instead.
         */
        override fun getItemCount() = gifts.size
    }

    private class GiftHolder(val binding: ItemAirdropGiftBinding) : RecyclerView.ViewHolder(binding.root)
}
