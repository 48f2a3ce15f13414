/*
 * Hosts a two-tab pager for a room's KTV song lists, with a tab strip kept in step with a
 * ViewPager2. The room id travels from newInstance through the fragment arguments to the pager
 * adapter. Tab clicks move the pager, and pager callbacks move the indicator. Counts pushed from
 * the app-wide view model update the tab titles through the shared tabAdapter.
 */
package com.lannevel.porostwo.business.live.music.fragment

import android.os.Bundle
import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.lannevel.poros.databinding.FragmentLiveVoiceKtvSongRequestAlreadyBinding
import com.lannevel.porostwo.base.BaseFragment
import app.media.utils.AppUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import adapter3.LiveVoiceKtvPagerAdapter
import app.ui.tabs.DualTitleNavAdapter

class LiveVoiceKTVSongRequestAlreadyFragment :
    BaseFragment<FragmentLiveVoiceKtvSongRequestAlreadyBinding>() {

    companion object {
        /**
         * roomId may be null; it is stored under the same "room_id" key that onViewCreated reads
         * back.
         */
        fun newInstance(roomId: String?): LiveVoiceKTVSongRequestAlreadyFragment {
            return LiveVoiceKTVSongRequestAlreadyFragment().apply {
                arguments = Bundle().apply {
                    putString("room_id", roomId)
                }
            }
        }
    }

    /**
     * Null until initTabs runs; the count observers use safe calls on it.
     */
    private var tabAdapter: DualTitleNavAdapter? = null

    override fun getPageName(): String = "ktv_singed_first"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 从arguments中获取roomId
        val roomId = arguments?.getString("room_id")
        // 初始化观察者
        observeViewModel()
        // 初始化Tab
        initTabs()
        // 初始化ViewPager
        initViewPager(roomId)
    }

    private fun initTabs() {
        val tabs = listOf("播放列表", "已唱")
        tabAdapter = DualTitleNavAdapter(tabs, 14f) { position ->
            // Tab点击回调
            binding.viewPager.currentItem = position
        }
        binding.indicator.let { indicator ->
            val commonNavigator = CommonNavigator(context)
            commonNavigator.adapter = tabAdapter
            indicator.navigator = commonNavigator
        }
    }

    private fun initViewPager(roomId: String?) {
        binding.viewPager.apply {
            offscreenPageLimit = 1  // 预加载相邻页面
            // Forwarding all three callbacks lets the indicator animate and highlight as the user
            // swipes, the reverse of the tab click path set up in initTabs.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageScrollStateChanged(state: Int) {
                    binding.indicator.onPageScrollStateChanged(state)
                }

                override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
                ) {
                    binding.indicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
                }

                override fun onPageSelected(position: Int) {
                    binding.indicator.onPageSelected(position)
                }
            })
            adapter = LiveVoiceKtvPagerAdapter(this@LiveVoiceKTVSongRequestAlreadyFragment, roomId)
        }
    }

    /**
     * This runs before initTabs, while tabAdapter is still null. LiveData delivers values only
     * once the fragment is started, which comes after onViewCreated, and the safe calls skip any
     * update that finds no adapter.
     */
    private fun observeViewModel() {
        // 从AppViewModel观察数据更新
        AppUtils.getAppViewModel().ktvPlayListCount().observe(this) { count ->
            tabAdapter?.updateSecondCount(count)
        }

        AppUtils.getAppViewModel().ktvSingedCount().observe(this) { count ->
            tabAdapter?.updateFirstCount(count)
        }
    }
}
