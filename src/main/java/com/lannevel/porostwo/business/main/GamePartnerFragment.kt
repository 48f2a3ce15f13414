/*
 * Shows a paged list of game partner rooms and turns taps into matching, ordering or bell dialogs.
 * Loads go through MatchingLevelViewModel: onResume, pull-to-refresh and load-more all call
 * loadGamePlayList, and results come back through pairLiveData to updateGamesPlayList, which fills
 * or extends roomListView. The requesting flag is shared by all three triggers so that one list
 * load runs at a time; it is cleared when a result arrives or when the load-more callback runs.
 * onViewCreated wires the refresh layout, the listeners and the observers, and entranceLiveData
 * separately toggles the lucky tag.
 */
package com.lannevel.porostwo.business.main

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import analytics.EventReporter
import com.lannevel.poros.databinding.FragmentGamePartnerBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.EntranceShow
import com.lannevel.porostwo.bean.GamePlayListInfo
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelViewModel
import com.lannevel.porostwo.business.live.game.partner.PartnerMatchSourceEnum
import com.lannevel.porostwo.business.live.tencent.dialog.FastMatchGameBellDialog
import com.lannevel.porostwo.business.main.dialog.PartnerGameOrderDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.CommonDialog
import com.lannevel.porostwo.widgets.setClickListener
import java.util.HashMap

class GamePartnerFragment: BaseFragment<FragmentGamePartnerBinding>() {

    // 防止重复请求更多
    private var requesting = false

    override fun getPageName(): String {
        return "GamePartnerFragment"
    }

    //处理请求陪玩房数据
    private val viewModel: MatchingLevelViewModel by lazy { getViewModel(MatchingLevelViewModel::class.java) }
    private fun initListener() {
        binding.banner.setClickListener {
            EventReporter.reportEventWithParams("b_click_go_match", HashMap())
            PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_PARTNER_BANNER_JOIN_GAME
            AppRouter.navigateToPartnerMatch()
        }
        // Only itemType values 2 and 1 react; any other value makes the tap do nothing.
        binding.roomListView.setOnItemClickListener { data: GamePlayListInfo.GamePlayInfo, _ ->
            when (data.itemType) {
                2 -> {
                    // 对方正在游戏中，提示自己去匹配
                    val builder = CommonDialog.Builder(context)
                    builder.setDesc("\u8fd9\u5bf9\u642d\u5b50\u6b63\u5728\u73a9\u6e38\u620f\n\u60a8\u53ef\u4ee5\u81ea\u5df1\u53bb\u5339\u914d\u642d\u5b50\u4e00\u8d77\u73a9")
                    builder.setCancelText("\u53d6\u6d88")
                    builder.setConfirmText("\u53bb\u5339\u914d")
                    // Confirming reuses onJoinMatchClick, which records its own tracking source
                    // and then opens partner matching, the same route the banner takes.
                    builder.setConfirmCallback(onJoinMatchClick)
                    builder.build().showPopupWindow()
                }

                1 -> {
                    // Type 1 items open a dialog only when isWzGame is true, so false or null
                    // ignores the tap; a user flagged newLeader gets the order dialog bound to
                    // this item, and everyone else gets the bell dialog.
                    if (data.isWzGame == true) {
                        if (data.userInfo?.newLeader == true) {
                            PartnerGameOrderDialog(requireContext()).run {
                                bindGamePlayInfo(data)
                                showPopupWindow()
                            }
                        } else {
                            context?.let { ctx ->
                                val liveData = viewModel.pairLiveData.value
                                val matchInfo = liveData?.second
                                val dialog =
                                    FastMatchGameBellDialog(ctx)
                                dialog.showMatchInfo(data, matchInfo?.matchNum, matchInfo?.matchCostCoin)
                                dialog.showPopupWindow()
                            }
                        }
                    }
                }
            }
        }
    }

    private val onJoinMatchClick: () -> Unit = {
        // 立即匹配
        PartnerMatchSourceEnum.trackValue = PartnerMatchSourceEnum.SQUARE_PARTNER_OTHER_JOINING_POPUP_MATCH
        AppRouter.navigateToPartnerMatch()
    }


    override fun onResume() {
        super.onResume()

        if (!requesting) {
            requesting = true
            // Called with false here and on refresh, and with true only from load-more.
            viewModel.loadGamePlayList(false)
        }
        // Runs on every resume, outside the requesting guard; its result reaches updateLuckyTag
        // through entranceLiveData.
        viewModel.loadMatchEntrance()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initRefreshLayout()
        initListener()
        observeViewModel()
    }

    private fun initRefreshLayout() {
        val refreshLayout = binding.refreshLayout
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setOnLoadMoreListener {
            if (!requesting) {
                requesting = true
                // The callback passed here stops the load-more spinner, marks the list as having
                // no more data and clears requesting, on top of the reset done in
                // updateGamesPlayList.
                viewModel.loadGamePlayList(true) {
                    refreshLayout.finishLoadMore()
                    refreshLayout.setNoMoreData(true)
                    requesting = false
                }
            }
        }
        refreshLayout.setOnRefreshListener {
            if (!requesting) {
                requesting = true
                viewModel.loadGamePlayList(false)
            }
        }
    }

    private fun observeViewModel() {
        viewModel.pairLiveData.observe(this) { it: Pair<Boolean, GamePlayListInfo> ->
            updateGamesPlayList(it)
        }
        viewModel.entranceLiveData.observe(this) { show: EntranceShow ->
            updateLuckyTag(show)
        }
    }

    private fun updateLuckyTag(show: EntranceShow) {
        // A null isLuckyUser hides the tag, the same as false.
        binding.ivLuckyTag.isVisible = show.isLuckyUser == true
    }

    private fun updateGamesPlayList(pair: Pair<Boolean, GamePlayListInfo>) {
        // Cleared before the success check, so a failed response still unblocks later loads from
        // onResume and the load-more and refresh callbacks.
        requesting = false
        binding.refreshLayout.finishLoadMore()
        binding.refreshLayout.finishRefresh()
        val isPullRefresh = pair.first
        val playListInfo = pair.second
        //处理数据，处理完走页面是否可滚动
        if (!playListInfo.successful()) return
        // A true first value appends rows to those already shown and false replaces them; null
        // entries are dropped either way, and a null playList is passed on as null.
        if (isPullRefresh) {
            binding.roomListView.appendData(playListInfo.playList?.filterNotNull())
        } else {
            binding.roomListView.setData(playListInfo.playList?.filterNotNull())
        }
        // A null or empty cursor ends paging: for nextCursor "" load-more is disabled, while a
        // cursor such as "20" keeps it enabled.
        binding.refreshLayout.setNoMoreData(
            playListInfo.nextCursor.isNullOrEmpty()
        )
    }
}
