/*
 * Shows a list of GamePunish items, each row with an icon, name, optional tag and, in select mode,
 * a selection marker and highlighted background. setData replaces the list and mode and redraws
 * every row. Tapping a row updates the selection, reports the row's id through onItemSelected and
 * redraws again. Selection is kept in each GamePunish object's currSelected flag, so the objects
 * passed to setData are changed in place.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.base.commom.dialog.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemGamePunishmentSelectBinding
import com.lannevel.porostwo.bean.GamePunish
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class GamePunishmentSelectAdapter: RecyclerView.Adapter<GamePunishmentSelectAdapter.BindingViewHolder>() {

    class BindingViewHolder(
        val binding: ItemGamePunishmentSelectBinding
    ) : RecyclerView.ViewHolder(binding.root)

    private val punishes = arrayListOf<GamePunish>()

    /**
     * When false, the marker and highlight stay hidden, but taps still change the selection and
     * fire the callback.
     */
    private var selectMode: Boolean = false

    /**
     * Receives the tapped item's id, or an empty string when that id is null.
     */
    var onItemSelected: ((id: String) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: List<GamePunish>?, selectMode: Boolean) {
        this.selectMode = selectMode
        punishes.clear()
        // A null or empty list leaves the adapter empty, so the !! is reached only for a non-empty
        // list.
        if (list.isNullOrEmpty().not()) punishes.addAll(list!!)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder {
        val binding = ItemGamePunishmentSelectBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return BindingViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return punishes.size
    }

    override fun onBindViewHolder(holder: BindingViewHolder, position: Int) {
        val punish = punishes[position]
        holder.apply {
            binding.apply {
                ivImage.loadImage(punish.icon)
                tvName.text = punish.name
                tvTag.text = punish.labelTag
                // The tag row is hidden when labelTag is null or empty.
                tvTag.visibility = if (punish.labelTag.isNullOrEmpty()) View.GONE else View.VISIBLE
                ivSelect.isSelected = punish.currSelected
                ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
                // Both conditions are needed: with selectMode false, a selected item still shows
                // no highlight.
                vSelectBg.visibility =
                    if (selectMode && punish.currSelected) View.VISIBLE else View.GONE

                itemView.setOnSafeClickListener {
                    // Sets currSelected to true only for items whose id equals the tapped item's
                    // id. With unique ids, exactly one item ends up selected; items sharing an id,
                    // including a null id, are selected together.
                    for (p in punishes) {
                        p.currSelected = punish.id == p.id
                    }
                    onItemSelected?.invoke(punish.id ?: "")
                    // A full redraw is used because the row that was selected before also changes.
                    notifyDataSetChanged()
                }
            }
        }
    }

}
