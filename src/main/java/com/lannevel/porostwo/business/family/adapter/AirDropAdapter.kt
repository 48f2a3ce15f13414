/*
 * Shows airdrop rows, each an AirDropItemView, and passes each row a flag telling whether its
 * airdrop_type equals the current filter type. Callers load rows through replaceData and change
 * the filter through setFilterType. Tapping a row reports that row's type through
 * itemClickCallback.
 */
package com.lannevel.porostwo.business.family.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.AirDrop
import com.lannevel.porostwo.business.family.view.AirDropItemView
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class AirDropAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val airDrops = mutableListOf<AirDrop>()
    /**
     * Compared with each item's airdrop_type when binding. It starts as "1", so items of that type
     * are flagged before any setFilterType call.
     */
    private var filterType = "1"

    /**
     * Receives the tapped row's airdrop_type; while null, taps do nothing.
     */
    var itemClickCallback: ((String) -> Unit)? = null

    /**
     * Only stores the value and notifies nothing, so visible rows show the new filter only after
     * they are bound again.
     */
    fun setFilterType(type: String) {
        filterType = type
    }

    fun getFilterType(): String {
        return filterType
    }

    /**
     * Clears and refills the same list, then rebinds every visible row.
     */
    fun replaceData(data: List<AirDrop>) {
        airDrops.clear()
        airDrops.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AirDropItemView(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AirDropItemView) {
            // The flag is true only on an exact match: with filter "1", an item of type "2" gets
            // false.
            holder.bind(airDrops[position], airDrops[position].airdrop_type == filterType)
            holder.itemView.setOnSafeClickListener {
                itemClickCallback?.invoke(airDrops[position].airdrop_type)
            }
        }
    }

    override fun getItemCount(): Int {
        return airDrops.size
    }
}
