/*
 * Shows the account balance and a paged list of receipt records, both fetched through
 * WithdrawViewModel, with pull-to-refresh, load-more and a withdraw button. onCreate builds the
 * list and registers the LiveData observers before onResume issues the first loads, so no reply
 * arrives unobserved. pageIndex is shared state: onResume and refresh set it to 0, load-more
 * increments it, and showReceipts reads it when a reply arrives to decide between replacing and
 * appending. The receipts list is the one handed to the adapter, so it holds every row shown so
 * far.
 */
package com.lannevel.porostwo.business.live.tencent.task

import analytics.EventReporter
import android.graphics.Color
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import app.media.utils.AppUtils
import app.room.TimeTextFormatter
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityAccountDetailBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.AccountBalanceInfo
import com.lannevel.porostwo.bean.ReceiptsDetainInfo
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.WithdrawViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/account_detail")
class AccountDetailActivity : BaseActivity<ActivityAccountDetailBinding>() {
    override fun getPageId() = "account_detail"

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(WithdrawViewModel::class.java)
    }
    /**
     * Assigned in initView during onCreate, before any observer can fire.
     */
    private var adapter: BaseRecyclerAdapter<ReceiptsDetainInfo>? = null
    private val receipts = mutableListOf<ReceiptsDetainInfo>()
    /**
     * The page last requested; showReceipts reads it to interpret the reply.
     */
    private var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        setupListeners()
        observeData()
    }

    override fun onResume() {
        super.onResume()
        // Every return to this screen restarts at page 0 and refreshes the balance, so the list is
        // rebuilt rather than extended.
        pageIndex = 0
        viewModel.loadReceiptsDetain(pageIndex)
        viewModel.loadAccountBalance()
    }

    private fun initView() {
        mBinding.rvReceipts.layoutManager = LinearLayoutManager(this)
        adapter = object : BaseRecyclerAdapter<ReceiptsDetainInfo>(
            this, R.layout.item_receipts_detail, receipts
        ) {
            override fun convert(holder: BaseViewHolder, data: ReceiptsDetainInfo, pos: Int) {
                holder.setText2(R.id.tvTitle, data.desc)
                holder.setText2(
                    R.id.tvTime,
                    TimeTextFormatter.formatRelativeTime(data.time_stamp, false)
                )
                // A positive coin gets a "+" sign and the gold colour. Zero or negative goes to
                // the else branch with the red colour and no added sign. For example, if
                // getCoinYuan() returns 12.5, a positive row reads "+12.50元".
                if (data.coin > 0) {
                    holder.setText2(R.id.tvValue, String.format("+%.2f元", data.getCoinYuan()))
                    holder.setTextColor2(R.id.tvValue, Color.parseColor("#F9B721"))
                } else {
                    holder.setText2(R.id.tvValue, String.format("%.2f元", data.getCoinYuan()))
                    holder.setTextColor2(R.id.tvValue, Color.parseColor("#F54562"))
                }
            }
        }
        mBinding.rvReceipts.adapter = adapter
    }

    private fun setupListeners() {
        // pull to refresh: reload the first page
        mBinding.pvRefresh.setOnRefreshListener {
            pageIndex = 0
            viewModel.loadReceiptsDetain(pageIndex)
        }
        // load more: fetch the next page
        mBinding.pvRefresh.setOnLoadMoreListener {
            // Incremented before the request, so the reply is treated as a later page and
            // appended.
            pageIndex++
            viewModel.loadReceiptsDetain(pageIndex)
        }

        mBinding.tvWithdraw.setClickListener {
            EventReporter.reportEventWithParams(
                "pro_b_my_draw_cash_click",
                hashMapOf(
                    "user_id" to AccountUtil.getUserIdOrEmpty(),
                    "amount" to "0",
                ),
            )
            AppRouter.routeToWithdraw()
        }
    }

    private fun observeData() {
        viewModel.getReceiptsDetainLiveData().observe(this) { showReceipts(it) }
        viewModel.getAccountBalanceLiveData().observe(this) { showBalance(it) }
    }

    private fun showBalance(accountBalanceInfo: AccountBalanceInfo) {
        // The long balance is scaled by DimensionUtils.scaleLongToFloat and then suffixed with
        // "元".
        mBinding.tvBalance.text =
            String.format("%s元", DimensionUtils.scaleLongToFloat(accountBalanceInfo.balance))
    }

    private fun showReceipts(list: List<ReceiptsDetainInfo>) {
        // stop the refresh and load-more indicators
        mBinding.pvRefresh.finishRefresh()
        mBinding.pvRefresh.finishLoadMore()
        // Only an empty first page shows the empty view. An empty later page keeps the current
        // rows and passes true to setNoMoreData.
        if (pageIndex == 0 && list.isEmpty()) {
            // Load-more is turned off so an empty list cannot page forward; a later non-empty
            // reply turns it back on.
            mBinding.pvRefresh.setEnableLoadMore(false)
            mBinding.emptyView.root.visibility = android.view.View.VISIBLE
        } else {
            mBinding.emptyView.root.visibility = android.view.View.GONE
            mBinding.pvRefresh.setEnableLoadMore(true)
            mBinding.pvRefresh.setNoMoreData(list.isEmpty())
            // Page 0 clears first, so a refresh or resume replaces the rows instead of duplicating
            // them.
            if (pageIndex == 0) receipts.clear()
            receipts.addAll(list)
            // The !! relies on initView having run in onCreate before observeData.
            adapter!!.setDatas(receipts)
        }
    }
}
