/*
 * Backs a ViewPager2 with a list of fragments the caller has already built. setData replaces the
 * whole list and refreshes the pager. Item IDs come from each fragment's hash code, and
 * containsItem matches against them.
 */
package com.lannevel.porostwo.business.mine

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class CpZonePagerAdapter(
    fragmentActivity: FragmentActivity?
) : FragmentStateAdapter(
    fragmentActivity ?: throw IllegalArgumentException("FragmentActivity不能为空")
) {
    private val fragments = mutableListOf<Fragment>()

    override fun createFragment(position: Int): Fragment = fragments[position]
    override fun getItemCount(): Int = fragments.size
    override fun getItemId(position: Int): Long = fragments[position].hashCode().toLong()
    override fun containsItem(itemId: Long): Boolean = fragments.any { it.hashCode().toLong() == itemId }

    fun setData(fragmentList: List<Fragment>) {
        fragments.clear()
        fragments.addAll(fragmentList)
        notifyDataSetChanged()
    }
}
