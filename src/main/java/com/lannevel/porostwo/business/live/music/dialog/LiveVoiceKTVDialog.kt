/*
 * Shows a song-request dialog with two tabs: one for requesting songs and one for songs already
 * requested. A ViewPager2 holds the tab pages, and its page events drive the title indicator. When
 * the view is created, the binding is built first, then the tabs are set up, then the LiveData
 * observers, and then the play and sung lists are requested. The selected count in the tab titles
 * comes from two sources: a view model scoped to the parent fragment and an app-wide play list
 * count. A feedback link below the pager follows the request page's search state, is hidden while
 * the second tab is open, and opens a feedback popup when clicked.
 */
package com.lannevel.porostwo.business.live.music.dialog

import android.text.Html
import android.view.View

import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.blankj.utilcode.util.KeyboardUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogLiveVoiceKtvBinding
import com.lannevel.poros.protwo.business.live.music.viewmodel.LiveVoiceKTVViewModel
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.music.bean.LiveVoiceKTVSongInfo
import com.lannevel.porostwo.business.live.music.fragment.LiveVoiceKTVSongRequestAlreadyFragment
import com.lannevel.porostwo.business.live.music.fragment.LiveVoiceKTVSongRequestFragment
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisibleOrGone

import app.media.utils.AppUtils
import app.ui.tabs.TopTitleNavAdapter

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

// 点歌界面
class LiveVoiceKTVDialog protected constructor(private var parentFragment: Fragment, private var channelId: String, private var songInfoCallBack: (View, LiveVoiceKTVSongInfo.SongInfo?) -> Unit) :
    BaseDialog(parentFragment.requireActivity()) {

    companion object

    /**
     * The view model is scoped to parentFragment, not to this dialog, so its data outlives the
     * dialog and is shared with others that ask the same fragment for it.
     */
    private val viewModel by lazy {
        ViewModelProvider(parentFragment)[LiveVoiceKTVViewModel::class.java]
    }

    /**
     * The popup is created lazily, either on the first click of the feedback link or on the first
     * keyboard change, because the keyboard listener reads isShowing.
     */
    private val feedBackDialog by lazy {
        SongFeedBackDialog(context)
    }

    private lateinit var binding: DialogLiveVoiceKtvBinding

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        // The binding must be assigned before the next three calls, since each of them reads
        // binding.
        binding = DialogLiveVoiceKtvBinding.bind(contentView)
        setupTabs()
        observeViewModel()
        loadSongs()
    }

    private var titleAdapter: TopTitleNavAdapter? = null

    private fun setupTabs() {
        titleAdapter = TopTitleNavAdapter(
            listOf(
                PorosApplication.context.getString(R.string.reexamine_top_tab_item_sang),
                PorosApplication.context.getString(R.string.reexamine_top_tab_item_yes_selection)
            ),
            callBack = fun(pos: Int) {
                // A tab click only moves the pager; the page callback below then moves the
                // indicator.
                binding.vpContent.setCurrentItem(pos)
            }
        )
        binding.mitTitle.navigator = CommonNavigator(context).apply {
            adapter = titleAdapter
            isAdjustMode = true
        }
        // Every pager event is forwarded to the indicator so that it follows swipes as well as
        // clicks.
        binding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.mitTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
                binding.mitTitle.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding.mitTitle.onPageSelected(position)
                // Leaving for the second tab saves and hides the link, and coming back restores
                // it. For example, if the link is visible on tab 0, swiping to tab 1 stores true
                // and hides it, and swiping back shows it again.
                if (position == 1) {
                    isFeedBackShowing = binding.feedBackSong.isVisible
                    binding.feedBackSong.setGone()
                } else {
                    binding.feedBackSong.isVisible = isFeedBackShowing
                }
            }
        })
        // With only two pages, a limit of 1 keeps both fragments alive.
        binding.vpContent.offscreenPageLimit = 1
        // The trailing lambda receives the request page's search state and shows or hides the
        // feedback link directly.
        binding.vpContent.setAdapter(
            LiveVoiceKTVPagerAdapter(
                parentFragment, channelId, songInfoCallBack
            ) { isFeedBackShow ->
                binding.feedBackSong.setVisibleOrGone(isFeedBackShow)
            },
        )
        binding.feedBackSong.text =
            Html.fromHtml("没有歌曲列表？<font color=\"#10d8c8\">反馈给我们</font>")
        binding.feedBackSong.setDebouncedClick {
            feedBackDialog.showPopupWindow()
        }
    }

    private fun observeViewModel() {
        // Both observers write the same count, so whichever emits last wins; a null count is shown
        // as 0.
        viewModel.getSongInfo().observe(this) { songInfo ->
            titleAdapter?.updateSelectedCount(songInfo.count ?: 0)
        }

        AppUtils.getAppViewModel().ktvPlayListCount().observe(this) {
            titleAdapter?.updateSelectedCount(it)
        }
    }

    private fun loadSongs() {
        viewModel.getPlayAndSingedListInfo(channelId, 1)
        setupKeyboardListener()
    }

    /**
     * This starts as false, so the link stays hidden after returning from tab 1 unless it was
     * visible when that tab was entered.
     */
    private var isFeedBackShowing = false

    private fun setupKeyboardListener() {
        // Any listener already on the activity window is removed first, so reopening the dialog
        // does not stack keyboard listeners.
        KeyboardUtils.unregisterSoftInputChangedListener(parentFragment.requireActivity().window)
        // While the popup is closed, a keyboard height of 800 gives 400 of bottom padding, and
        // zero or a negative height resets the padding to 0.
        KeyboardUtils.registerSoftInputChangedListener(context) {
            // 键盘高度，负数可以忽略
            if (!feedBackDialog.isShowing) {
                // 弹出键盘的时候 依然给页面设置高度一半的padding属性 直接挤到上面去
                binding.dialogLayout.setPadding(0, 0, 0, if (it > 0) it / 2 else 0)
            }
        }
    }

    inner class LiveVoiceKTVPagerAdapter(
        private var fragment: Fragment,
        private val channelId: String?,
        private var callBack: (View, LiveVoiceKTVSongInfo.SongInfo?) -> Unit,
        private var isShowFeedBackViewListener: (Boolean) -> Unit
    ) : FragmentStateAdapter(fragment) {

        /**
         * These are fixed stable ids that getItemId returns per position, and createFragment
         * chooses pages by id rather than by position.
         */
        private val ids = arrayOf(1L, 2L)

        override fun getItemCount(): Int = ids.size

        override fun getItemId(position: Int): Long {
            return ids[position]
        }

        override fun createFragment(position: Int): Fragment {
            // Id 1 builds the request page wired to the song click and search-state callbacks, and
            // id 2 builds the already-requested page; the else branch is not reached with the ids
            // in this array.
            return when (ids[position]) {
                1L
                -> LiveVoiceKTVSongRequestFragment.newInstance(channelId).setOnSongClickListener(
                    callBack
                ).setOnSearchStateChangeListener(isShowFeedBackViewListener)

                2L -> LiveVoiceKTVSongRequestAlreadyFragment.newInstance(
                    channelId
                )

                else -> {
                    LiveVoiceKTVSongRequestFragment.newInstance(channelId).setOnSongClickListener(
                        callBack
                    ).setOnSearchStateChangeListener(isShowFeedBackViewListener)
                }
            }
        }
    }
}
