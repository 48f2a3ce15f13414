/*
 * Shows a paged list of competitions in a tab. Once the view exists, a PageLoadWrapper is attached
 * to the refresh layout and list, and its load callback asks GameCompetitionViewModel for the
 * requested page. The first page is requested again on every resume. Tapping a row opens the
 * competition detail for display types 3 and 4 and shows a not-started toast for any other type.
 * The rules link opens the view model's ruleUrl in a web view when that URL is set.
 */
package com.lannevel.porostwo.business.main.gamecompetition

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.databinding.FragmentTabGameCompetitionBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.Competition
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.PageLoadWrapper
import com.lannevel.porostwo.widgets.setClickListener as click

class TabGameCompetitionFragment : BaseFragment<FragmentTabGameCompetitionBinding>() {

    // 列表数据分页加载包装类
    private var pageLoader: PageLoadWrapper<Competition>? = null

    /**
     * Lazy, so the view model is first fetched when the page-load callback or the rules click
     * runs, not when the fragment is constructed.
     */
    private val viewModel: GameCompetitionViewModel by lazy {
        getFragmentViewModel(GameCompetitionViewModel::class.java)
    }

    private fun initView() {
        val refreshLayout = binding.refreshLayout
        // Only pageNum reaches the view model; the callback does not use pageSize or current.
        val pageListView = binding.rvCompetitions
        // 初始化分页数据加载对象
        pageLoader = PageLoadWrapper(
            refreshLayout, pageListView, 0
        ) { pageNum, pageSize, current ->
            viewModel.getCompetitionList(pageNum)
        }.apply {
            setLifecycleOwner(this@TabGameCompetitionFragment)
        }
    }

    private fun initListener() {
        binding.rvCompetitions.mOnItemClickListener = { item: Competition, pos: Int ->
            onItemClick(item, pos)
        }
        binding.tvRules.click {
            onRulesClick(it)
        }
    }

    override fun getPageName(): String {
        return "page_game_competition_tab"
    }

    override fun onResume() {
        super.onResume()
        // pageLoader is assigned in onViewCreated, which runs before the first onResume; the ?.
        // skips the call while pageLoader is still null.
        pageLoader?.loadFirstPageData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initListener()
    }

    private fun onItemClick(item: Competition, pos: Int) {
        // Same rule as GameCompetitionListView.onEnterClick: types 3 and 4 share one route, and
        // every other value, including null or 2, gets the toast.
        when (item.displayType) {
            3 -> {
                // 跳转到比赛详情
                AppRouter.routeToGameCompetitionInfo(item)
            }

            4 -> {
                // 跳转到比赛详情
                AppRouter.routeToGameCompetitionInfo(item)
            }

            else -> {
                // 比赛未开始，提示用户
                ToastUtils.showShort("比赛未开始！")
            }
        }
    }

    private fun onRulesClick(view: View) {
        // Nothing happens while ruleUrl is null.
        viewModel.ruleUrl?.let {
            AppRouter.routeToWebView(it, true)
        }
    }
}
