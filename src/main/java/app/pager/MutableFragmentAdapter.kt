/*
 * Backs a ViewPager2 with a caller-owned mutable fragment list that can gain or lose pages at
 * runtime. Each page id is its fragment's identity hash, so kept fragments are still matched after
 * positions shift. The add and remove helpers change the list first and then send the matching
 * notification.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class MutableFragmentAdapter(activity: FragmentActivity, private val fragments: MutableList<Fragment>) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int {
        return fragments.size
    }

    /**
     * The id follows the fragment rather than the slot, so after an insert at 0 the old first page
     * keeps its id at position 1.
     */
    override fun getItemId(position: Int): Long {
        // 使用 fragment 的 identityHashCode 作为唯一标识
        return System.identityHashCode(fragments[position]).toLong()
    }

    override fun containsItem(itemId: Long): Boolean {
        return fragments.any { System.identityHashCode(it).toLong() == itemId }
    }

    override fun createFragment(position: Int): Fragment = fragments[position]

    fun addFragment(position: Int, fragment: Fragment) {
        fragments.add(position, fragment)
        notifyItemInserted(position)
    }

    fun removeFragment(position: Int) {
        // An out-of-range position is ignored, so removing 5 from a three-page list changes and
        // notifies nothing.
        if (position in fragments.indices) {
            fragments.removeAt(position)
            notifyItemRemoved(position)
        }
    }
}
