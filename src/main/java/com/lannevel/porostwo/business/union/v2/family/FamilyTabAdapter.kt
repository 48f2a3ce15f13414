/*
 * Adapts a horizontal row of family tabs for a RecyclerView, keeping one selected index and
 * reporting selection changes through onTabSelected. setTabs replaces the list, clamps the default
 * index and reports the tab at it right away. selectTab moves the selection, redraws only the old
 * and new rows and reports the new tab. Each bound row styles itself by comparing its position
 * with the selected index and routes its clicks back to selectTab.
 */
package com.lannevel.porostwo.business.union.v2.family

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.porostwo.business.union.v2.family.RoomTabInfo as FamilyTab
import com.lannevel.porostwo.R
import com.lannevel.porostwo.widgets.setClickListener

/**
 * 家族页顶部胶囊 tab 横滑 RV 适配器。
 *
 * - 选中态：bold + 主色 + 选中胶囊底
 * - 未选中态：regular + 次级色 + 未选中胶囊底
 */
class FamilyTabAdapter(
    private val onTabSelected: (FamilyTab) -> Unit,
) : RecyclerView.Adapter<FamilyTabAdapter.TabViewHolder>() {

    private val tabs: MutableList<FamilyTab> = mutableListOf()

    private var selectedIndex: Int = 0

    fun setTabs(newTabs: List<FamilyTab>, defaultIndex: Int) {
        tabs.clear()
        tabs.addAll(newTabs)
        // Clamped to the last valid index, or 0 for an empty list. For example, defaultIndex 5
        // with 3 tabs gives 2, and -1 gives 0. With no tabs, getOrNull finds nothing and no
        // callback fires.
        selectedIndex = defaultIndex.coerceIn(0, (newTabs.size - 1).coerceAtLeast(0))
        notifyDataSetChanged()
        newTabs.getOrNull(selectedIndex)?.let(onTabSelected)
    }

    fun selectTab(index: Int) {
        // Out-of-range indices and re-tapping the current tab are ignored, so onTabSelected fires
        // only on a real change.
        if (index in tabs.indices && index != selectedIndex) {
            val oldIdx = selectedIndex
            selectedIndex = index
            notifyItemChanged(oldIdx)
            notifyItemChanged(index)
            onTabSelected(tabs[index])
        }
    }

    override fun getItemCount(): Int = tabs.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TabViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_union_family_tab, parent, false) as TextView
        return TabViewHolder(view)
    }

    override fun onBindViewHolder(holder: TabViewHolder, position: Int) {
        val tab = tabs[position]
        val isSelected = position == selectedIndex
        holder.label.text = tab.name
        if (isSelected) {
            holder.label.setBackgroundResource(R.drawable.d_c92)
            holder.label.setTextColor(Color.parseColor("#FF22D6C8"))
            holder.label.setTypeface(Typeface.DEFAULT_BOLD)
        } else {
            holder.label.setBackgroundResource(R.drawable.d_c93)
            holder.label.setTextColor(Color.parseColor("#801F2233"))
            holder.label.setTypeface(Typeface.DEFAULT)
        }
        holder.label.setClickListener {
            // Reads the position at click time rather than the bound position, since the row may
            // have moved; NO_POSITION (-1) fails the range check in selectTab.
            selectTab(holder.bindingAdapterPosition)
        }
    }

    class TabViewHolder(val label: TextView) : RecyclerView.ViewHolder(label)
}
