/*
 * Supplies two pages to a ViewPager2, each built with the same room id. The fixed ids 3 and 4
 * serve both as page keys and as the switch in createFragment, so getItemId and containsItem must
 * agree on them for saved fragments to be matched to pages.
 */
package adapter3

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lannevel.porostwo.business.live.music.fragment.LiveVoiceKTVPlayListFragment
import com.lannevel.porostwo.business.live.music.fragment.LiveVoiceKTVSingedFragment

class LiveVoiceKtvPagerAdapter(fragment: Fragment, private val roomId: String?) : FragmentStateAdapter(fragment) {

    // Page ids: 3 = play list, 4 = sung list
    private val tabIds = arrayOf(3L, 4L)
    override fun getItemCount(): Int {
        return tabIds.size
    }

    /**
     * Returning fixed ids instead of positions means containsItem must recognise exactly these
     * values, or FragmentStateAdapter drops the fragments it kept for them.
     */
    override fun getItemId(position: Int): Long {
        return tabIds[position]
    }

    override fun containsItem(itemId: Long): Boolean {
        return tabIds.contains(itemId)
    }

    override fun createFragment(position: Int): Fragment {
        return when (tabIds[position]) {
            3L -> LiveVoiceKTVPlayListFragment.newInstance(roomId)
            4L -> LiveVoiceKTVSingedFragment.newInstance(roomId)
            else -> LiveVoiceKTVPlayListFragment.newInstance(roomId)
        }
    }
}
