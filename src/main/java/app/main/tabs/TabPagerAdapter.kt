/*
 * Supplies the main screen's ViewPager2 pages. The companion builds the tab list from the remote
 * base config, falls back to a built-in list when none is set, and always drops type 1. The
 * adapter maps each tab's type to a new fragment. getTabPosition rebuilds that list on every call
 * to find a tab's index.
 */
package app.main.tabs

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.lannevel.poros.entity.TabIndex
import com.lannevel.porostwo.business.main.HomeMessageFragment
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.main.PlatformRoomListFragment
import com.lannevel.porostwo.business.main.RomanticTaskFragment
import com.lannevel.porostwo.business.main.SquareTabFragment
import com.lannevel.porostwo.business.main.VoiceCpRoomFragment
import com.lannevel.porostwo.business.main.VoiceFiveOnlineListFragment
import com.lannevel.porostwo.business.main.VoiceOnlineCpRoomListFragment
import com.lannevel.porostwo.business.union.fragment.UnionFragment
import com.lannevel.porostwo.business.union.v2.UnionFragmentV2
import com.lannevel.porostwo.utils.AppConfigManager

class TabPagerAdapter(activity: FragmentActivity, private val tabs: List<TabIndex>) : FragmentStateAdapter(activity) {

    companion object {
        fun getTabs(): List<TabIndex> {
            val baseBean = AppConfigManager.getBaseConfig()
            var tabConfig = baseBean?.tabConfig
            // 未下发 tab 配置时使用默认 tab 列表
            if (tabConfig.isNullOrEmpty()) {
                // The default has five entries, so after the type 1 filter four remain: 组CP, CP开黑,
                // 消息 and 我的.
                tabConfig = arrayListOf<TabIndex>().apply {
                    add(TabIndex("广场", 1))
                    add(TabIndex("组CP", 2))
                    add(TabIndex("CP开黑", 3))
                    add(TabIndex("消息", 4))
                    add(TabIndex("我的", 5))
                }
            }
            // 过滤掉广场 tab（type=1）
            tabConfig.removeAll { it.isGeneralTab() }
            return tabConfig
        }

        private fun TabIndex.isGeneralTab() = type == 1

        fun getTabPosition(type: Int): Int {
            val tabs = getTabs()
            // With the default list, type 4 gives index 2, and type 1 gives -1 because that tab
            // was filtered out.
            val tab = tabs.firstOrNull { it.type == type } ?: return -1
            return tabs.indexOf(tab)
        }
    }

    /**
     * Page count follows the list passed to the constructor, not a fresh getTabs result.
     */
    override fun getItemCount(): Int = tabs.size

    override fun createFragment(position: Int): Fragment {
        val type = tabs[position].type
        // Types with no branch of their own fall back to MineFragment.
        return when (type) {
            5 -> MineFragment()
            // Types 9 and 10 both open the union page, in its revamped form when the AB flag
            // isUnionRevampTest is true.
            9, 10 -> {
                val abConfig = AppConfigManager.getAbConfig()
                if (abConfig?.isUnionRevampTest == true) {
                    UnionFragmentV2.create()
                } else {
                    UnionFragment.newInstance()
                }
            }
            2 -> VoiceOnlineCpRoomListFragment() // 组CP
            3 -> VoiceFiveOnlineListFragment() // CP开黑
            11 -> VoiceCpRoomFragment() //语音cp
            12 -> SquareTabFragment.newInstance()
            6 -> PlatformRoomListFragment()
            4 -> HomeMessageFragment()
            7 -> RomanticTaskFragment() // 任务: the CP romantic task list
            else -> MineFragment()
        }
    }
}
