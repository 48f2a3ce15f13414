/*
 * Shows a feed list with pull-to-refresh and load-more. The list is either general or limited to
 * one user, and its publish button opens the publish screen. Companion factories build a
 * serializable UiConfig and item config and pack them into the arguments. onViewCreated reads them
 * back, wires the listeners, observes LiveData and then issues the first refresh. Requests go to
 * FeedListViewModel, whose results return through refreshLiveData and loadMoreLiveData and are
 * applied to feedListView while the refresh layout's loading state is closed. Shared feed LiveData
 * either remove items from the list or trigger a reload.
 */
package com.lannevel.libfeed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.analytics.AnalyticsTracker
import app.feed.FeedViewModelProvider
import app.feed2.FeedListViewModel
import com.blankj.utilcode.util.BarUtils
import com.lannevel.base.base.LiquidBaseFragment
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.base.ext.setHeight
import com.lannevel.libfeed.bean.FeedDetailBean
import com.lannevel.libfeed.bean.FeedListBean
import com.lannevel.libfeed.databinding.FragmentFeedBinding
import com.lannevel.libfeed.http.FeedUserManager
import com.lannevel.libfeed.publish.PublishFeedActivity
import com.lannevel.libfeed.widget.item.BaseFeedItemView
import java.io.Serializable
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 动态列表Fragment
 *
 */
class FeedFragment : LiquidBaseFragment<FragmentFeedBinding>() {

    /**
     * Both are copied from UiConfig in readArguments and sent with every refresh and load-more
     * request; they stay null when no config was supplied.
     */
    private var listType: Int? = null
    private var userId: String? = null
    private val viewModel by lazyNone { getFragmentViewModel(FeedListViewModel::class.java) }

    /**
     * 初始化监听
     */
    private fun initListener() {
        //刷新Feed列表
        binding.refreshLayout.setOnRefreshListener { onRefreshFeeds(it) }
        //加载更多Feed
        binding.refreshLayout.setOnLoadMoreListener { onLoadMoreFeeds(it) }
        //发布点击
        binding.btPublish.setClickListenerGuarded { onPublishClicked(it) }
    }

    /**
     * 发布Feed
     */
    private fun onPublishClicked(view: View) {
        PublishFeedActivity.navigate()
    }


    /**
     * 刷新Feed列表
     */
    private fun onRefreshFeeds(layout: RefreshLayout) {
        viewModel.refreshFeedList(userId,listType)
    }

    /**
     * 加载更多Feed
     */
    private fun onLoadMoreFeeds(layout: RefreshLayout) {
        // Paging starts from the friendCircleId of the last shown item. With an empty list or a
        // null id there is nothing to page from, so the footer is closed at once instead of
        // waiting for a response.
        val lastData = binding.feedListView.getLastData()
        val lastId = lastData?.friendCircleId
        if (lastId != null) {
            viewModel.loadMoreFeedList(lastId,userId,listType)
        } else {
            binding.refreshLayout.finishLoadMore()
        }
    }

    /**
     * 监听ViewModel
     */
    private fun observeViewModel() {
        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are registered again each time the view is created.
        viewModel.refreshLiveData.observe(viewLifecycleOwner) {
            //刷新Feed列表
            applyFeedList(it)
        }
        viewModel.loadMoreLiveData.observe(viewLifecycleOwner) {
            //加载更多Feed
            appendFeedList(it)
        }
        //监听Feed的详情
        FeedViewModelProvider.feedViewModel.getFeedDelLiveData.observe(viewLifecycleOwner) {
            // Each item delivered here is removed from the list; the !! throws if null is posted.
            addFeedItem(it!!)
        }
        //收到重新加载通知时刷新当前用户的列表
        FeedViewModelProvider.feedViewModel.getFeedPublishLiveData.observe(viewLifecycleOwner) {
            // Only a per-user list reloads on this event; when userId is null or empty it is
            // ignored.
            if (userId?.isNotEmpty() == true){
                viewModel.refreshFeedList(userId,listType)
            }
        }
    }

    /**
     * 追加更多Feed
     */
    private fun appendFeedList(data: FeedListBean) {
        binding.refreshLayout.finishLoadMore()
        // Fewer than 20 results, a null list included, marks the end so the footer stops offering
        // more; only applyFeedList clears this flag.
        if ((data.results?.size ?: 0) < 20) {
            binding.refreshLayout.setNoMoreData(true)
        }
        binding.feedListView.appendData(data.results)
    }

    /**
     * 处理Feed详情变化
     */
    private fun addFeedItem(data: FeedDetailBean) {
        binding.feedListView.removeData(data)
    }

    /**
     * 更新Feed数据
     */
    private fun applyFeedList(data: FeedListBean) {
        binding.refreshLayout.finishRefresh()
        // Unlike append, a refresh also resets the flag: 20 or more results enable loading more
        // again after an earlier end.
        if ((data.results?.size ?: 0) < 20) {
            binding.refreshLayout.setNoMoreData(true)
        }else{
            binding.refreshLayout.setNoMoreData(false)
        }
        binding.feedListView.setData(data.results)
    }

    override fun getPageName(): String {
        return "FeedFragment"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // readArguments must run first so userId and listType are set before the first refresh,
        // and observers are attached before that request is made.
        readArguments()
        initListener()
        observeViewModel()
        viewModel.refreshFeedList(userId,listType)
        FeedUserManager.fetchPermissions()
    }

    /**
     * 接收参数
     */
    private fun readArguments() {
        // A missing or wrongly typed argument becomes null through the safe cast, leaving the
        // layout defaults and null userId and listType.
        val fragmentUiConfig = arguments?.getSerializable("fragmentUiConfig") as? UiConfig
        if (fragmentUiConfig != null) {
            applyUiConfig(fragmentUiConfig)
        }
        userId = fragmentUiConfig?.userId
        listType = fragmentUiConfig?.listType
        val itemUiConfig = arguments?.getSerializable("itemUiConfig") as? BaseFeedItemView.ItemUiConfig
        if (itemUiConfig != null) {
            binding.feedListView.setUiConfig(itemUiConfig)
        }
        //下拉刷新、上拉加载都打开
        binding.refreshLayout.setEnableRefresh(true)
        binding.refreshLayout.setEnableLoadMore(true)
    }

    /**
     * 应用UI配置
     */
    private fun applyUiConfig(fragmentUiConfig: UiConfig) {
        if (fragmentUiConfig.fitStatusBar) {
            binding.statusSpace.setHeight(BarUtils.getStatusBarHeight())
        }
        // 0 keeps the layout's own image; customTitleResId and publishImageResId follow the same
        // rule.
        if (fragmentUiConfig.topBgResId != 0) {
            binding.topBg.setImageResource(fragmentUiConfig.topBgResId)
        }
        binding.titleContainer.visibility = if (fragmentUiConfig.showTitleView) View.VISIBLE else View.GONE
        if (fragmentUiConfig.customTitleResId != 0) {
            // The default title view is removed and the custom layout is inflated and attached in
            // its place inside titleContainer.
            binding.titleContainer.removeView(binding.titleView)
            LayoutInflater.from(requireContext())
                .inflate(fragmentUiConfig.customTitleResId, binding.titleContainer, true)
        }
        binding.btPublish.visibility = if (fragmentUiConfig.showPublishButton) View.VISIBLE else View.GONE
        if (fragmentUiConfig.publishImageResId != 0) {
            binding.btPublish.setImageResource(fragmentUiConfig.publishImageResId)
        }
        // Only a positive margin is applied; 0 or less keeps the list's own spacing.
        if (fragmentUiConfig.emptyViewTopMargin > 0) {
            binding.feedListView.setEmptyViewTopMargin(fragmentUiConfig.emptyViewTopMargin)
        }
        binding.feedListView.setEmptyText(fragmentUiConfig.textEmpty)
    }

    companion object {

        fun createDefault(
            UiConfigBuilder: ((UiConfig) -> Unit)? = null,
            ItemUiConfigBuilder: ((BaseFeedItemView.ItemUiConfig) -> Unit)? = null
        ): FeedFragment {
            // Defaults are set before the caller's builder runs, so the builder can override them,
            // for example setting fitStatusBar back to false.
            val uiConfig = UiConfig()
            uiConfig.fitStatusBar = true
            uiConfig.topBgResId = R.mipmap.feed_top_bg
            val itemUiConfig = BaseFeedItemView.ItemUiConfig()
            UiConfigBuilder?.invoke(uiConfig)
            ItemUiConfigBuilder?.invoke(itemUiConfig)
            return newInstance(uiConfig, itemUiConfig)
        }

        fun createForUser(
            userId: String,
            UiConfigBuilder: ((UiConfig) -> Unit)? = null,
            ItemUiConfigBuilder: ((BaseFeedItemView.ItemUiConfig) -> Unit)? = null
        ): FeedFragment {
            val uiConfig = UiConfig()
            uiConfig.userId = userId
            uiConfig.showTitleView = false
            // The empty-list text depends on whether userId belongs to the current user.
            uiConfig.textEmpty = if (AnalyticsTracker.isCurrentUser(userId)) "空空如也，fa一下嘛" else "Ta什么都没发～"
            val itemUiConfig = BaseFeedItemView.ItemUiConfig()
            itemUiConfig.showAvatar = false
            itemUiConfig.showNickname = false
            itemUiConfig.showLocation = false
            // Audit status is shown only on the current user's own list.
            itemUiConfig.showAuditStatus = AnalyticsTracker.isCurrentUser(userId)
            UiConfigBuilder?.invoke(uiConfig)
            ItemUiConfigBuilder?.invoke(itemUiConfig)
            return newInstance(uiConfig, itemUiConfig)
        }

        /**
         * Either config may be null; its key is then left out and readArguments falls back to
         * defaults.
         */
        fun newInstance(
            fragmentUiConfig: UiConfig?,
            itemUiConfig: BaseFeedItemView.ItemUiConfig?
        ): FeedFragment {
            val bundle = Bundle()
            if (fragmentUiConfig != null) {
                bundle.putSerializable("fragmentUiConfig", fragmentUiConfig)
            }
            if (itemUiConfig != null) {
                bundle.putSerializable("itemUiConfig", itemUiConfig)
            }
            val feedFragment = FeedFragment()
            feedFragment.arguments = bundle
            return feedFragment
        }
    }

    /**
     * Travels in the argument Bundle as Serializable, so every field must stay serializable;
     * fields not set by a factory keep these defaults.
     */
    class UiConfig : Serializable {
        var fitStatusBar = false
        var topBgResId: Int = 0
        var showTitleView: Boolean = true
        var customTitleResId: Int = 0
        var showPublishButton: Boolean = true
        var publishImageResId: Int = 0
        var emptyViewTopMargin: Int = 0
        var listType: Int? = null
        var userId: String? = null
        var textEmpty = "暂无数据"

    }
}
