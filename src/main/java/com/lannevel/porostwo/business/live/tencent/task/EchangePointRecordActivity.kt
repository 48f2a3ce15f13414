/*
 * Shows a paged list of point exchange records that supports pull-to-refresh and load-more. The
 * adapter, the two refresh listeners and the LiveData observer are set up first, and then the
 * first page is requested with a null key. Each emission carries a refreshing flag and a batch of
 * records. A refresh batch replaces the list, a load-more batch is appended to it, and an empty
 * batch turns off further loading. The key for the next page comes from the adapter's current
 * list.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.os.Bundle
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityExchangePointRecordBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.ExchangeRecordBean
import com.lannevel.porostwo.business.live.tencent.task.view.ItemExchangeRecordView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.WithdrawViewModel
import com.lannevel.porostwo.widgets.simpleadapter.SimpleAdapter
import com.lannevel.base.ext.lazyNone

@Router(path = "/poros/exchange_point_record")
class EchangePointRecordActivity : BaseActivity<ActivityExchangePointRecordBinding>() {

    /**
     * The view model is scoped to the activity and created lazily on first access, which is the
     * observe call in onCreate.
     */
    private val viewModel: WithdrawViewModel by lazyNone { getActivityViewModel(WithdrawViewModel::class.java) }
    private lateinit var mAdapter: SimpleAdapter<ExchangeRecordBean>

    override fun getPageId(): String = "exchange_point_record"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupRefreshListeners()
        // The observer is attached before the first load, so the first page's result is delivered
        // to it.
        observeRecords()
        viewModel.loadExchangeRecords(null)
    }

    private fun initView() {
        mAdapter = SimpleAdapter<ExchangeRecordBean>(this).apply {
            registerSingleView(ItemExchangeRecordView::class.java)
            setDiffCallback(ExchangeRecordDiffCallback())
        }
        mBinding.recyclerView.layoutManager = LinearLayoutManager(this)
        mBinding.recyclerView.adapter = mAdapter
    }

    private fun setupRefreshListeners() {
        mBinding.refreshLayout.setOnRefreshListener { reloadRecords() }
        mBinding.refreshLayout.setOnLoadMoreListener { loadNextPage() }
    }

    private fun observeRecords() {
        viewModel.getExchangeRecordLiveData().observe(this) { (isRefreshing, records) ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // On an empty batch the shown list is left as it is, even when the batch came from a
            // refresh.
            if (records.isEmpty()) {
                mBinding.refreshLayout.setNoMoreData(true)
            } else if (isRefreshing) {
                mAdapter.submitList(records)
            } else {
                // The page is appended to a copy, so the adapter gets a new list; for example, 20
                // shown records plus a 20-record page submits 40.
                val currentList = mAdapter.getCurrentList().toMutableList()
                currentList.addAll(records)
                mAdapter.submitList(currentList)
            }
        }
    }

    private fun reloadRecords() {
        viewModel.loadExchangeRecords(null)
    }

    // The next page is requested by the id of the last shown record.
    private fun loadNextPage() {
        // With no records shown the key is null and nothing is requested.
        val nextPageKey = mAdapter.getCurrentList().lastOrNull()?.recId
        if (nextPageKey != null) {
            viewModel.loadExchangeRecords(nextPageKey)
        }
    }

    /**
     * Items match when they are equal, and matched items are always reported as having unchanged
     * content.
     */
    class ExchangeRecordDiffCallback : DiffUtil.ItemCallback<ExchangeRecordBean>() {
        override fun areItemsTheSame(oldItem: ExchangeRecordBean, newItem: ExchangeRecordBean): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: ExchangeRecordBean, newItem: ExchangeRecordBean): Boolean {
            return true
        }
    }
}
