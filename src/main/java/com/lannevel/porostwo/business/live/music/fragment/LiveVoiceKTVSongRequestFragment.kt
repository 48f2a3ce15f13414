/*
 * Lets the user pick songs for a room from tag-based lists, with a search box on top. initData
 * asks the view model to load the room's songs, and when tags arrive setupTabs builds one song
 * list fragment per tag, wires the title indicator to the pager and installs the pager adapter.
 * Search input goes to whichever list is current: typed text is debounced, while the search key
 * and the cancel and clear buttons act at once. The click listener must be set before tags arrive,
 * because it is handed to each list when that list is created.
 */
package com.lannevel.porostwo.business.live.music.fragment

import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.lannevel.poros.databinding.FragmentLiveVoiceKtvSongRequestBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.utils.addTextChangedCallbacks
import com.lannevel.porostwo.utils.gone
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.visible
import app.media.utils.AppUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import app.ui.tabs.TopTitleNavAdapter

class LiveVoiceKTVSongRequestFragment :
    BaseFragment<FragmentLiveVoiceKtvSongRequestBinding>() {

    companion object {
        fun newInstance(roomId: String?): LiveVoiceKTVSongRequestFragment {
            return LiveVoiceKTVSongRequestFragment().apply {
                arguments = Bundle().apply {
                    putString("room_id", roomId)
                }
            }
        }
    }

    /**
     * Captured by each list fragment at creation in setupTabs; changing it later does not reach
     * lists already built.
     */
    private var songClickListener: ((View, LiveVoiceKTVSongInfo.SongInfo?) -> Unit)? = null
    /**
     * Told true when a non-blank keyword is typed and false when the box becomes empty.
     */
    private var searchStateListener: ((Boolean) -> Unit)? = null

    private val viewModel by AppUtils.lazyNone {
        getFragmentViewModel(LiveVoiceKTVViewModel::class.java)
    }

    private var roomId: String? = null
    private val songListFragments: MutableList<LiveVoiceKTVSongListFragment> = mutableListOf()

    // 搜索相关变量
    private var searchKeyword = ""
    /**
     * Reads searchKeyword when it runs, so after the 500 ms delay it searches the latest typed
     * text, not the text that scheduled it.
     */
    private val searchRunnable = Runnable {
        val currentFragment = getCurrentSongListFragment()
        currentFragment?.search(searchKeyword)
    }

    // ViewPager2适配器，标签加载后才创建
    private var pagerAdapter: SongListPagerAdapter? = null

    override fun getPageName() = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initData()
        observeSongAndTags()
        initListener()
    }

    private fun initData() {
        roomId = arguments?.getString("room_id")
        // Results are not returned here; they arrive through getSongAndTag, which is observed
        // right after this.
        viewModel.loadRoomSongs(roomId)
    }


    private fun observeSongAndTags() {
        viewModel.getSongAndTag().observe(this) { info ->
            info.tags?.let { it1 -> setupTabs(it1) }
        }
    }

    private fun setupTabs(tabs: List<String>) {
        // An empty tag list leaves the pager without an adapter, so getCurrentSongListFragment
        // keeps returning null and search calls do nothing.
        if (tabs.isEmpty()) return

        with(binding) {
            mitTitle.let { indicator ->
                CommonNavigator(context).apply {
                    adapter = TopTitleNavAdapter(tabs, 14f, true) { position ->
                        // 根据点击位置切换ViewPager2中的Fragment
                        vpContent.currentItem = position
                    }
                }.also {
                    indicator.navigator = it
                }

                // 添加页面切换监听，同步指示器
                vpContent.registerOnPageChangeCallback(object :
                    ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrollStateChanged(state: Int) {
                        binding.mitTitle.onPageScrollStateChanged(state)
                        // Any scroll state change, including the return to idle after a swipe,
                        // clears the search box. The text watcher then cancels any pending search
                        // and reports the search as off.
                        binding.etSearchSong.setText("")
                    }

                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        binding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
                    }

                    override fun onPageSelected(position: Int) {
                        binding.mitTitle.onPageSelected(position)
                    }
                })
            }

            // 为每个标签创建Fragment
            tabs.forEach { tabData ->
                val fragment = LiveVoiceKTVSongListFragment.newInstance(tabData, roomId)
                    .setOnItemClickListener(songClickListener)
                // The list keeps the exact instances the adapter hands out, so getSongFragment can
                // reach the page the user sees.
                songListFragments.add(fragment)
            }

            // 设置ViewPager2适配器
            pagerAdapter = SongListPagerAdapter(this@LiveVoiceKTVSongRequestFragment)
            vpContent.adapter = pagerAdapter
        }
    }

    // ViewPager2适配器
    inner class SongListPagerAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int {
            return songListFragments.size
        }

        override fun createFragment(position: Int): Fragment {
            return songListFragments[position]
        }

        /**
         * Ids come from fragment instance hash codes rather than positions. containsItem must use
         * the same rule so FragmentStateAdapter can match saved pages to live ones.
         */
        override fun getItemId(position: Int): Long {
            return songListFragments[position].hashCode().toLong()
        }

        override fun containsItem(itemId: Long): Boolean {
            return songListFragments.any { it.hashCode().toLong() == itemId }
        }

        // 获取对应位置的Fragment
        fun getSongFragment(position: Int): LiveVoiceKTVSongListFragment? {
            return if (position >= 0 && position < songListFragments.size) {
                songListFragments[position]
            } else null
        }
    }


    private fun initListener() {
        // 搜索框文本变化监听
        binding.etSearchSong.addTextChangedCallbacks(afterChange = { s ->
            if (s.isNullOrEmpty()) {
                binding.etSearchSong.removeCallbacks(searchRunnable)
                binding.ivClearSearch.gone()
                searchStateListener?.invoke(false)
            } else {
                val trimmed = s.toString().trim()
                // Whitespace-only text, such as three spaces, resets the current list with
                // search(null) without changing the keyword or the clear button.
                if (trimmed.isEmpty()) {
                    val currentFragment = getCurrentSongListFragment()
                    currentFragment?.search(null)
                } else {
                    searchKeyword = trimmed
                    searchStateListener?.invoke(true)
                    binding.ivClearSearch.visible()

                    // 延迟执行搜索
                    binding.etSearchSong.removeCallbacks(searchRunnable)
                    // Removing before posting keeps one pending search: typing a, ab and abc
                    // within 500 ms runs a single search for abc.
                    binding.etSearchSong.postDelayed(searchRunnable, 500)
                }
            }
        })

        // 清除搜索按钮点击监听
        binding.ivClearSearch.setDebouncedClick {
            // Clearing the text triggers the watcher's empty branch, which cancels any pending
            // search and hides this button.
            binding.etSearchSong.setText("")
            val currentFragment = getCurrentSongListFragment()
            currentFragment?.search(null)
        }

        // 搜索键监听
        binding.etSearchSong.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val keyword = binding.etSearchSong.text.toString()
                if (keyword.trim().isEmpty()) {
                    return@setOnEditorActionListener true
                }
                val currentFragment = getCurrentSongListFragment()
                currentFragment?.search(keyword)
                KeyboardUtils.hideSoftInput(binding.etSearchSong)
                return@setOnEditorActionListener true
            }
            false
        }

        // 设置取消按钮点击监听
        binding.tvCancelSearch.setDebouncedClick {
            val currentFragment = getCurrentSongListFragment()
            // The list is reset before the text is cleared; clearing the text then runs the
            // watcher's empty branch.
            currentFragment?.search(null)
            KeyboardUtils.hideSoftInput(binding.etSearchSong)
            binding.etSearchSong.setText("")
        }
    }

    /**
     * 获取当前显示的Fragment
     */
    private fun getCurrentSongListFragment(): LiveVoiceKTVSongListFragment? {
        // Returns null until tags have loaded and the adapter exists.
        val position = binding.vpContent.currentItem
        return pagerAdapter?.getSongFragment(position)
    }

    /**
     * Returns this so calls can be chained after newInstance.
     */
    fun setOnSongClickListener(listener: ((View, LiveVoiceKTVSongInfo.SongInfo?) -> Unit)?): LiveVoiceKTVSongRequestFragment {
        songClickListener = listener
        return this
    }

    fun setOnSearchStateChangeListener(listener: ((Boolean) -> Unit)?): LiveVoiceKTVSongRequestFragment {
        searchStateListener = listener
        return this
    }
}
