/*
 * Supplies the main screen's ViewPager2 pages. A tab list, taken from remote config or a built-in
 * default, decides how many pages exist and which fragment each position gets. getIndexTabs builds
 * that list and indexOfType finds a tab's position in it, while createFragment maps each tab's
 * type code to a new fragment.
 */
package com.lannevel.porostwo.business.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.core.content.res.ResourcesCompat

import com.lannevel.libfeed.FeedTabFragment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.entity.TabIndex
import com.lannevel.porostwo.R
import com.lannevel.porostwo.business.main.MessageTabFragment
import com.lannevel.porostwo.business.main.MineFragment
import com.lannevel.porostwo.business.main.PlatformRoomListFragment
import com.lannevel.porostwo.business.main.VoiceCpRoomFragment
import com.lannevel.porostwo.business.union.fragment.UnionFragment
import com.lannevel.porostwo.utils.ABConfigManager

class TabFragmentAdapter(
    activity: FragmentActivity,
    private val tabs: List<TabIndex>
) : FragmentStateAdapter(activity) {

    override fun getItemCount(): Int = tabs.size
    /**
     * Types 9 and 10 share the union page, and any type not listed here, including unknown codes
     * from config, falls back to MineFragment.
     */
    override fun createFragment(position: Int): Fragment {
        return when (tabs[position].type) {
            4 -> {
                // 消息
                MessageTabFragment()
            }
            5 -> {
                // 我的
                MineFragment()
            }
            6 -> {
                // 平台
                PlatformRoomListFragment()
            }
            9, 10 -> {
                // 公会
                UnionFragment.newInstance()
            }
            11 -> {
                //语音房间Tab
                VoiceCpRoomFragment()
            }
            12 -> {
                //社区Tab
                createFeedTabFragment()
            }

            else -> {
                MineFragment()
            }
        }
    }

    /**
     * Builds the community feed page with fixed images and colors, resolving colors through the
     * application's resources with no theme. The publish button shows only if the user was logged
     * in when this fragment was created.
     */
    private fun createFeedTabFragment(): FeedTabFragment {
        val context = PorosApplication.instance
        val res = context.resources
        return FeedTabFragment.newInstance { config ->
            config.topBgResId = R.mipmap.bg_family_treasure_hunt_reward_settle_item
            config.tabTextSelectedBgResId = R.mipmap.family_pk_gift_one
            config.tabTextNormalColor = ResourcesCompat.getColor(res, R.color.color_text_main_a50, null)
            config.tabTextSelectedColor =ResourcesCompat.getColor(res, R.color.color_text_su3_a50, null)
            config.publishImageResId = R.mipmap.icon_alipay_unselect
            config.showPublishButton = AccountUtil.isLogin()

        }
    }

    companion object {
        fun getIndexTabs(): List<TabIndex> {
            val configBean = ABConfigManager.getAppBaseConfig()
            var tabs = configBean?.tabConfig
            // A null config and an empty tab list both fall back to the five default tabs.
            if (tabs.isNullOrEmpty()) {
                tabs = arrayListOf(
                    TabIndex("广场", 1),
                    TabIndex("组CP", 2),
                    TabIndex("CP开黑", 3),
                    TabIndex("消息", 4),
                    TabIndex("我的", 5),
                )
            }
            // Type 1 is removed after the fallback, so the default list ends up as four tabs of
            // types 2, 3, 4 and 5.
            tabs.removeAll { it.type == 1 }
            return tabs
        }


        fun indexOfType(platform: Int): Int {
            val tabs = getIndexTabs()
            // The list is rebuilt on each call. With the default tabs, type 4 gives index 2, while
            // a type with no tab makes firstOrNull return null, so indexOf returns -1.
            return tabs.indexOf(tabs.firstOrNull() { it.type == platform })
        }

    }
}
