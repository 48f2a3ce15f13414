/*
 * Shows a possibly null list of game cards in a RecyclerView and leaves the click behaviour to a
 * subclass. onBindViewHolder looks up the card, and the holder fills in the text, the icon and the
 * listeners, which call the two abstract hooks.
 */
package com.lannevel.porostwo.business.user.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemUserGameCardBinding
import com.lannevel.porostwo.bean.UserGameCard
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.setOnSafeClickListener

abstract class GameCardListAdapter(private val cards: List<UserGameCard>?) : RecyclerView.Adapter<GameCardListAdapter.CardViewHolder>() {
    abstract fun onCardClick(card: UserGameCard?)
    abstract fun onChangeClick(card: UserGameCard?)
    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        // This line runs only when cards is non-null, because getItemCount reports 0 for a null
        // list; a null entry inside the list is still passed on.
        val card: UserGameCard? = cards?.get(position)
        holder.bindData(card)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = ItemUserGameCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return cards?.size ?: 0
    }

    inner class CardViewHolder(private val binding: ItemUserGameCardBinding) : RecyclerView.ViewHolder(binding.getRoot()) {
        fun bindData(card: UserGameCard?) {
            // Each field falls back to an empty string, so a recycled row never keeps the previous
            // card's text.
            binding.tvName.setText(card?.game_nick_name ?: "")
            binding.tvPlatform.setText(card?.platform ?: "")
            binding.tvZone.setText(card?.zone ?: "")
            binding.tvRank.setText(card?.rank ?: "")
            ImageLoader.loadImage(binding.ivImage, card?.icon_url)
            // Listeners are set again on every bind because holders are reused. Both change views
            // call onChangeClick, and a null card makes every tap do nothing.
            binding.tvChange.setOnSafeClickListener {
                if (card != null) onChangeClick(card)
            }
            binding.ivChange.setOnSafeClickListener {
                if (card != null) onChangeClick(card)
            }

            binding.clRoot.setOnSafeClickListener {
                if (card != null) onCardClick(card)
            }
        }
    }
}
