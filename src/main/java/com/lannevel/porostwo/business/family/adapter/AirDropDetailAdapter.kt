/*
 * Shows AirDropRcv records as AirDropDetailItemView rows and hands the tapped record to
 * itemClickCallback. Rows change when replaceData swaps the whole list and triggers a full rebind.
 */
package com.lannevel.porostwo.business.family.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.bean.AirDropRcv
import com.lannevel.porostwo.business.family.view.AirDropDetailItemView
import com.lannevel.porostwo.widgets.setOnSafeClickListener

class AirDropDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    val items = mutableListOf<AirDropRcv>()

    /**
     * Receives the record of the tapped row; while null, taps are ignored.
     */
    var itemClickCallback: ((AirDropRcv) -> Unit)? = null
        private set

    /**
     * Keeps the same list instance and rebinds all visible rows afterwards.
     */
    fun replaceData(data: List<AirDropRcv>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return AirDropDetailItemView(parent.context)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AirDropDetailItemView) {
            holder.bind(items[position])
            holder.itemView.setOnSafeClickListener {
                itemClickCallback?.invoke(items[position])
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
