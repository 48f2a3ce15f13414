/*
 * Shows a row of text tabs and keeps one selected index, reporting selection through
 * onTabSelected. setTabs replaces the whole list and fires the callback for the clamped starting
 * index. Taps go through selectTab, which restyles only the old and new rows. The selection is
 * stored as a position, so after a replacement it points at whatever tab now sits there.
 */
package com.lannevel.porostwo.business.union.v2.family

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.poros.R
import com.lannevel.porostwo.widgets.setClickListener

class RoomTabAdapter(
    private val onTabSelected: (RoomTabInfo) -> Unit
) : RecyclerView.Adapter<RoomTabAdapter.TabViewHolder>() {

    private val tabs = mutableListOf<RoomTabInfo>()
    /**
     * Position of the highlighted tab, read by onBindViewHolder to choose the style.
     */
    private var selectedIndex = 0

    fun setTabs(tabList: List<RoomTabInfo>, selected: Int) {
        tabs.clear()
        tabs.addAll(tabList)
        // Clamps into the valid range, e.g. 5 tabs and selected 7 gives 4; an empty list gives 0.
        selectedIndex = selected.coerceIn(0, (tabList.size - 1).coerceAtLeast(0))
        notifyDataSetChanged()
        // Fires even when the index is unchanged, so callers get the initial tab; with an empty
        // list getOrNull returns null and nothing fires.
        tabs.getOrNull(selectedIndex)?.let { onTabSelected(it) }
    }

    fun selectTab(position: Int) {
        // Rejects out-of-range positions, including RecyclerView.NO_POSITION (-1) from a holder
        // that is no longer bound.
        if (position !in tabs.indices) return
        val oldIndex = selectedIndex
        // Re-tapping the current tab does nothing, so the callback fires only on a real change.
        if (position == oldIndex) return
        selectedIndex = position
        // Rebinds just the two affected rows instead of the whole list.
        notifyItemChanged(oldIndex)
        notifyItemChanged(position)
        onTabSelected(tabs[position])
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): TabViewHolder {
        // The layout's root must be a TextView, or this cast throws.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_union_v2_room_tab, parent, false) as TextView
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: TabViewHolder,
        position: Int
    ) {
        val tab = tabs[position]
        val selected = position == selectedIndex

        holder.textView.text = tab.name

        if (selected) {
            holder.textView.setBackgroundResource(R.drawable.bg_union_v2_room_tab_selected)
            holder.textView.setTextColor(Color.parseColor("#FF22D6C8"))
            holder.textView.typeface = android.graphics.Typeface.DEFAULT_BOLD
        } else {
            holder.textView.setBackgroundResource(R.drawable.bg_union_v2_room_tab_unselected)
            holder.textView.setTextColor(Color.parseColor("#801F2233"))
            holder.textView.typeface = android.graphics.Typeface.DEFAULT
        }

        // Reads bindingAdapterPosition at click time rather than capturing position, so the tap
        // still maps to the right tab after items shift.
        holder.textView.setClickListener {
            selectTab(holder.bindingAdapterPosition)
        }
    }

    class TabViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)
}
