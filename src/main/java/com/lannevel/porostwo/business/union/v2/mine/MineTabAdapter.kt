/*
 * Shows section tabs as a single-selection strip: setItems replaces the list and picks a starting
 * tab, and selectItem moves the highlight when a row is tapped. selectedPosition is the only
 * selection state and drives the styling in onBindViewHolder. Both setItems and a real change in
 * selectItem report the chosen tab through onTabSelected, so the host loads content from that
 * callback alone.
 */
package com.lannevel.porostwo.business.union.v2.mine

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.R
import com.lannevel.porostwo.widgets.setClickListener

class MineTabAdapter(
    private val onTabSelected: (MineSectionTab) -> Unit
) : RecyclerView.Adapter<MineTabAdapter.TabViewHolder>() {

    private val items = mutableListOf<MineSectionTab>()
    private var selectedPosition = 0

    fun setItems(newItems: List<MineSectionTab>, initialPosition: Int = 0) {
        items.clear()
        items.addAll(newItems)
        // Clamps the start index into the new list, so 3 items with initialPosition 7 selects
        // index 2. An empty list gives 0 here.
        selectedPosition = initialPosition.coerceIn(0, (newItems.size - 1).coerceAtLeast(0))
        notifyDataSetChanged()
        // getOrNull skips the callback when the list is empty, because index 0 then has no tab.
        newItems.getOrNull(selectedPosition)?.let(onTabSelected)
    }

    fun selectItem(position: Int) {
        // Ignores indexes outside the list, such as the -1 a detached holder reports, and taps on
        // the current tab, so onTabSelected fires only on a real change.
        if (position !in items.indices || position == selectedPosition) return
        val previous = selectedPosition
        selectedPosition = position
        // Only the old and new rows are rebound, which swaps their selected and unselected styles.
        notifyItemChanged(previous)
        notifyItemChanged(position)
        onTabSelected(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val textView = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_union_live_board_family, parent, false) as TextView
        return TabViewHolder(textView)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val item = items[position]
        val selected = position == selectedPosition
        holder.textView.text = item.name
        if (selected) {
            holder.textView.setBackgroundResource(R.drawable.bg_union_global_room_tab_on)
            holder.textView.setTextColor(Color.parseColor("#FF22D6C8"))
            holder.textView.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_union_global_room_tab_off)
            holder.textView.setTextColor(Color.parseColor("#801F2233"))
            holder.textView.setTypeface(Typeface.DEFAULT)
        }
        // The position is read when the click happens, not when the row is bound, so a row that
        // has moved still selects its current index.
        holder.textView.setClickListener {
            selectItem(holder.bindingAdapterPosition)
        }
    }

    override fun getItemCount(): Int = items.size

    class TabViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
