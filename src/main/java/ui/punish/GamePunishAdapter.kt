/*
 * A RecyclerView adapter that lists GamePunish items and, when selection mode is on, shows which
 * item is chosen. setPunishments replaces both the list and the mode. A click marks the tapped
 * item as selected, passes its id to the listener and then redraws every row.
 */
package ui.punish

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.databinding.ItemGamePunishmentSelectBinding
import com.lannevel.porostwo.bean.GamePunish
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setClickListener

class GamePunishAdapter : RecyclerView.Adapter<GamePunishAdapter.PunishHolder>() {
    /**
     * Owned by the adapter: setPunishments clears it and copies the caller's items in.
     */
    private val punishments = ArrayList<GamePunish>()
    private var selectionListener: ((punishId: String) -> Unit)? = null
    private var selectionMode = false

    class PunishHolder(val binding: ItemGamePunishmentSelectBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onItemClicked(punish: GamePunish, view: View) {
        /**
         * Sets currSelected by comparing ids, which clears the flag on every item whose id
         * differs.
         */
        punishments.forEach {
            it.currSelected = punish.id == it.id
        }
        /**
         * A null id is passed on as an empty string.
         */
        selectionListener?.invoke(punish.id ?: "")
        /**
         * Full refresh, because the previously selected row may be anywhere in the list.
         */
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PunishHolder {
        val binding = ItemGamePunishmentSelectBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PunishHolder(binding)
    }

    override fun getItemCount(): Int {
        return punishments.size
    }

    override fun onBindViewHolder(holder: PunishHolder, position: Int) {
        val punish = punishments[position]
        holder.binding.ivImage.loadImage(punish.icon)
        holder.binding.tvName.text = punish.name
        holder.binding.tvTag.text = punish.labelTag
        // The tag view collapses when labelTag is null or empty.
        holder.binding.tvTag.visibility = if (!punish.labelTag.isNullOrEmpty()) View.VISIBLE else View.GONE
        holder.binding.ivSelect.isSelected = punish.currSelected
        holder.binding.ivSelect.visibility = if (selectionMode) View.VISIBLE else View.GONE
        // The highlight background needs both selection mode and this item being selected.
        holder.binding.vSelectBg.visibility = if (selectionMode && punish.currSelected) View.VISIBLE else View.GONE

        // The lambda captures this item, and each rebind replaces it with the item now shown.
        holder.itemView.setClickListener {
            onItemClicked(punish, it)
        }

    }

    /**
     * A null or empty list leaves the adapter empty; the mode is set before the redraw.
     */
    fun setPunishments(punishments: List<GamePunish>?, selectionEnabled: Boolean) {
        selectionMode = selectionEnabled
        this.punishments.clear()
        if (!punishments.isNullOrEmpty()) {
            this.punishments.addAll(punishments)
        }
        notifyDataSetChanged()
    }


    fun setSelectionListener(selectionListener: ((punishId: String) -> Unit)?) {
        this.selectionListener = selectionListener
    }
}
