/*
 * Shows a paged list of balance records that pull-to-refresh reloads and load-more extends. Page
 * requests go through GiftRefundViewModel. Page results come back on withdrawalHistoryNextData and
 * failures on withdrawalHistoryData. The shared pageIndex is what keeps the paging in step:
 * refresh and error-retry reset it to 0, load-more increments it, and a failure rolls it back one.
 * Each response handler reads pageIndex to decide whether the adapter's rows are replaced (page 0)
 * or appended (later pages).
 */
package com.lannevel.porostwo.business.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityWithdrawalHistoryBinding
import com.lannevel.poros.databinding.ItemRechargeDetailsBinding
import com.lannevel.poros.entity.WithdrawalHistoryInfo
import com.lannevel.poros.utils.DateTimeUtils
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.PageLoadingView
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import app.gift.refund.GiftRefundViewModel

@Router(path = "/poros/withdrawal_history")
class WithdrawalHistoryActivity : BaseActivity<ActivityWithdrawalHistoryBinding>(),
    OnLoadMoreListener, OnRefreshListener, PageLoadingView.ErrorRefreshListener {

    /**
     * Index of the most recently requested page. Callers must set it before loadData(), because
     * the response handlers read it afterwards to decide between replacing and appending.
     */
    private var pageIndex = 0
    private val viewModel: GiftRefundViewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }
    private val adapter = WithdrawalHistoryAdapter()

    private fun observeData(){
        viewModel.withdrawalHistoryNextData().observe(this){
            updateHistoryList(it)
        }
        // Any emission on this stream is handled as a failed load, and the handler ignores the
        // value.
        viewModel.withdrawalHistoryData().observe(this){
            showEmptyOrError(it)
        }
    }

    private fun updateHistoryList(info: WithdrawalHistoryInfo?){
        // Both finish calls run, so whichever gesture started the request stops its indicator.
        mBinding.container.finishRefresh()
        mBinding.container.finishLoadMore()
        val list: List<WithdrawalHistoryInfo.withdrawalBean?>? = info?.user_balance_record_list
        // A null info, a null list or an empty list all count as empty.
        val listEmpty = list?.isNullOrEmpty() ?: true
        // An empty page turns off further load-more. Any non-empty page, including a refreshed
        // first page, turns it back on.
        mBinding.container.setNoMoreData(listEmpty)
        // Only an empty first page shows the empty state. An empty later page keeps the rows
        // already shown.
        if (pageIndex == 0 && listEmpty){
            mBinding.pageViewHistory.showEmpty()
            return
        }
        mBinding.pageViewHistory.toggleContent()
        val records: ArrayList<WithdrawalHistoryInfo.withdrawalBean>? = info?.user_balance_record_list
        // For example, a refresh sets pageIndex to 0, so setData replaces every row. A second
        // load-more sets pageIndex to 2, so addData appends that page after the existing rows.
        if (pageIndex == 0) {
            records?.let {
                adapter.setData(it)
            }
        } else {
            records?.let {
                adapter.addData(it)
            }
        }
    }

    private fun showEmptyOrError(info: WithdrawalHistoryInfo?){
        mBinding.container.finishRefresh()
        mBinding.container.finishLoadMore()
        // A failed load-more returns to the last loaded page so the next attempt asks for it again.
        if (pageIndex > 0) {
            pageIndex -= 1
        }
        // With no rows shown yet, the full error view offers a retry (onErrorRefresh). Otherwise a
        // toast reports the failure and the loaded rows stay visible.
        if (adapter.itemCount <= 0) {
            mBinding.pageViewHistory.showError()
        } else {
            ToastUtils.showShort(R.string.request_failed)
        }
    }

    private fun initView() {
        mBinding.rvWithdrawalHistory.layoutManager = LinearLayoutManager(this)
        mBinding.rvWithdrawalHistory.adapter = adapter
        mBinding.pageViewHistory.setContentView(mBinding.rvWithdrawalHistory)
        // The loading state stays up until the first response switches the page view to content,
        // empty or error.
        mBinding.pageViewHistory.showLoading()
        mBinding.pageViewHistory.setOnErrorRefreshClickListener(this)
        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setEnableLoadMore(true)
        mBinding.container.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        viewModel.loadWithdrawalHistory(pageIndex)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The increment comes before the request, so the response is appended rather than
        // replacing the list.
        pageIndex += 1
        loadData()
    }

    override fun getPageId(): String {
        return "p_withdrawal_history"
    }

    override fun needTransparent(): Boolean {
        return false
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        // Resetting to 0 makes the response replace the adapter contents and clears the
        // no-more-data flag when the page has rows.
        pageIndex = 0
        loadData()
    }

    override fun onErrorRefresh() {
        pageIndex = 0
        loadData()
    }

    /**
     * Keeps its own list of records, which only setData and addData change.
     */
    inner class WithdrawalHistoryAdapter: RecyclerView.Adapter<WithdrawalHistoryAdapter.WithdrawalHistoryViewHolder>() {
        private val items = ArrayList<WithdrawalHistoryInfo.withdrawalBean>()

        /**
         * 设置数据
         */
        fun setData(dataList: ArrayList<WithdrawalHistoryInfo.withdrawalBean>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        fun addData(dataList: List<WithdrawalHistoryInfo.withdrawalBean>) {
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        inner class WithdrawalHistoryViewHolder(itemBinding: ItemRechargeDetailsBinding):
            RecyclerView.ViewHolder(itemBinding.root) {
            val tvName: TextView = itemBinding.tvName
            val tvTime: TextView = itemBinding.tvTime
            val tvCoinCount: TextView = itemBinding.tvCoinCount
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WithdrawalHistoryViewHolder {
            val itemBinding = ItemRechargeDetailsBinding
                .inflate(LayoutInflater.from(parent.context), parent, false)

            return WithdrawalHistoryViewHolder(itemBinding)
        }


        override fun onBindViewHolder(holder: WithdrawalHistoryViewHolder, position: Int) {
            val history = items[position]
            holder.tvName.text = history.desc
            // A null time_stamp leaves the time text null. Otherwise the value is converted to
            // Long before formatting.
            holder.tvTime.text = history.time_stamp?.let { DateTimeUtils.formatChatTime(it.toLong(), false) }
            // Status 1 uses the color_64A4FF resource and every other status uses color_FF2F80. In
            // both branches the text is count followed by unit, and the unit is passed to
            // highlightText as its last argument.
            if (history.withdraw_status == 1) {
                holder.tvCoinCount.setTextColor(resources.getColor(R.color.color_64A4FF))
                holder.tvCoinCount.text = StringUtils.highlightText(true,resources.getColor(R.color.color_64A4FF), "${history.count}" + history.unit, history.unit)
            } else {
                holder.tvCoinCount.setTextColor(resources.getColor(R.color.color_FF2F80))
                holder.tvCoinCount.text = StringUtils.highlightText(true,resources.getColor(R.color.color_FF2F80), "${history.count}" + history.unit, history.unit)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

    }

    /**
     * initView attaches the adapter and listeners before observeData registers handlers that touch
     * them. loadData then requests page 0.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        loadData()
    }
}
