/*
 * Shows feed messages in a pull-to-refresh list. A refresh replaces the list with the first page,
 * and load-more appends the page that follows the last shown item's lastId. Both requests go
 * through the view model, and the activity observes its two LiveData streams before asking for the
 * first page.
 */
package com.lannevel.libfeed.message

import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.base.ext.lazyNone
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.libfeed.databinding.ActivityFeedMessageListBinding
import app.activity.BaseBindingActivity
import app.core.CommonApp
import app.feed2.MessageListViewModel
import com.lannevel.porostwo.business.router.AppRouter

@Router(path = "FeedMessageListActivity")
class FeedMessageListActivity : BaseBindingActivity<ActivityFeedMessageListBinding>() {

    private val viewModel: MessageListViewModel by lazyNone { getActivityViewModel(MessageListViewModel::class.java) }

    override fun needTransparent() = true
    override fun isLightMode() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initBackButton()
        observeData()
        viewModel.loadMessages()
    }

    private fun initView() {
        // Offsets the header by the status bar height so the status bar does not cover it.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.topLayout)
        // When no resource is returned, the layout's own background stays.
        CommonApp.topBackgroundRes()?.let {
            mBinding.topBg.setBackgroundResource(it)
        }
        mBinding.refreshLayout.setOnRefreshListener {
            viewModel.loadMessages()
        }
        mBinding.refreshLayout.setOnLoadMoreListener {
            // An empty list has no lastId, so the spinner is stopped instead of sending a request.
            val lastId = mBinding.messageListView.getLastData()?.lastId
            if (lastId != null) {
                viewModel.loadMoreMessages(lastId)
            } else {
                mBinding.refreshLayout.finishLoadMore()
            }
        }
    }

    private fun initBackButton() {
        mBinding.ivBack.setClickListenerGuarded {
            finish()
        }
    }

    private fun observeData() {
        // A page shorter than 15 items means there is no more data to load.
        viewModel.messageListData.observe(this) { resp ->
            val data = resp.results ?: emptyList()
            mBinding.messageListView.setData(data)
            mBinding.refreshLayout.finishRefresh()
            // For example, a refresh of 10 items marks no more data and turns load-more off, while
            // a refresh of 20 items keeps load-more on.
            mBinding.refreshLayout.setNoMoreData(data.size < 15)
            if (mBinding.messageListView.mData.size < 15) {
                mBinding.refreshLayout.setEnableLoadMore(false)
            } else {
                mBinding.refreshLayout.setEnableLoadMore(true)
            }
        }
        viewModel.moreMessageListData.observe(this) { resp ->
            val data = resp.results ?: emptyList()
            mBinding.messageListView.addData(data)
            mBinding.refreshLayout.finishLoadMore()
            // A short appended page ends further loading but leaves load-more enabled, unlike a
            // short refresh.
            mBinding.refreshLayout.setNoMoreData(data.size < 15)
        }
    }

    companion object {
        fun trackOpen() {
            // Opens this screen by the path given in its @Router annotation.
            AppRouter.navigate("FeedMessageListActivity")
        }
    }

}
