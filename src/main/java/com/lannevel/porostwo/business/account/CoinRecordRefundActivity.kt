/*
 * Shows coin refund records as a paged list with pull-to-refresh and load-more. Each load asks
 * GiftRefundViewModel for page pageNum, and its two LiveData streams drive showRefundList on
 * success and showRefundError on failure. Those handlers replace or append adapter rows, switch
 * the loading view between loading, empty, error and content, and turn load-more on or off.
 * Tapping a row's details link routes to the details screen and remembers that record, and
 * onRestart later clears the record's canAppraise flag.
 */
package com.lannevel.porostwo.business.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.gift.refund.GiftRefundViewModel
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityCoinRefundRecordBinding
import com.lannevel.poros.databinding.ItemCoinRefundRecordDetailsBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CoinRefundRecordBean
import com.lannevel.porostwo.bean.CoinRefundRecordInfo
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.widgets.PageLoadingView
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = "/poros/coin_refund_record")
class CoinRecordRefundActivity : BaseActivity<ActivityCoinRefundRecordBinding>(),
    OnLoadMoreListener, OnRefreshListener, PageLoadingView.ErrorRefreshListener {

    /**
     * Zero-based page index sent with each request; 0 means the first page, whose result replaces
     * the list rather than appending to it.
     */
    private var pageNum = 0

    /**
     * The record whose details link was tapped last; onRestart uses it once and then clears it.
     */
    private var selectedRecord: CoinRefundRecordBean? = null

    private val viewModel by lazyNone { getActivityViewModel(GiftRefundViewModel::class.java) }

    private val adapter = RefundRecordAdapter()

    private fun observeViewModel() {
        // The first stream delivers loaded pages and the second delivers failures, each as a
        // CoinRefundRecordInfo.
        viewModel.coinRefundRecordNextData().observe(this) {
            showRefundList(it!!)
        }

        viewModel.coinRefundRecordData().observe(this) {
            showRefundError(it!!)
        }
    }

    private fun showRefundList(data: CoinRefundRecordInfo) {
        mBinding.container.finishRefresh()
        mBinding.container.finishLoadMore()
        // True when the list is null or empty, so an empty first page shows the empty state and
        // returns before setNoMoreData or any adapter change.
        if (pageNum == 0 && data.refundList?.isEmpty() != false) {
            mBinding.pageLoadingView.showEmpty()
            mBinding.container.setEnableLoadMore(adapter.itemCount > 10)
            return
        }

        //没有更多数据
        mBinding.container.setNoMoreData(data.refundList?.isEmpty() ?: true)
        mBinding.pageLoadingView.toggleContent()

        // Page 0 (first load or refresh) replaces all rows; later pages append.
        if (pageNum == 0) {
            data.refundList?.let { adapter.setData(it) }
        } else {
            data.refundList?.let { adapter.addData(it) }
        }
        // Load-more stays on only with more than 10 rows in total: 8 rows after the first page
        // disables it, 11 enables it.
        mBinding.container.setEnableLoadMore(adapter.itemCount > 10)
    }

    private fun showRefundError(data: CoinRefundRecordInfo) {
        mBinding.container.finishLoadMore()
        mBinding.container.finishRefresh()
        // Undoes the increment from onLoadMore so the next load-more asks for the same page again;
        // a failed page 2 sets pageNum back to 1, and at 0 nothing changes.
        if (pageNum > 0) pageNum--
        if (adapter.itemCount <= 0) {
            mBinding.pageLoadingView.showError()
            mBinding.container.setEnableLoadMore(false)
        } else {
          ToastUtils.showShort(if (data.msg.isNullOrEmpty()) getString(R.string.network_error_text) else data.msg)
        }
    }

    private fun initView() {
        mBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        mBinding.rvGroup.adapter = adapter
        // The loading view toggles rvGroup between its states; loading shows until the first
        // response arrives.
        mBinding.pageLoadingView.setContentView(mBinding.rvGroup)
        mBinding.pageLoadingView.showLoading()
        mBinding.pageLoadingView.setOnErrorRefreshClickListener(this)
        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setEnableLoadMore(true)
        mBinding.container.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        viewModel.loadCoinRefundRecords(pageNum)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The counter advances before the request, and showRefundError steps it back on failure.
        pageNum++
        loadData()
    }

    override fun getPageId(): String {
        return ""
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageNum = 0
        loadData()
    }

    override fun onErrorRefresh() {
        pageNum = 0;
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeViewModel()
        loadData()
    }

    override fun onRestart() {
        super.onRestart()
        // Coming back from the details screen, the flag is cleared on this list's own record
        // object, then selectedRecord is dropped so this runs once per tap.
        selectedRecord?.apply {
            canAppraise = false
            selectedRecord = null
        }
    }

    inner class RefundRecordAdapter : RecyclerView.Adapter<RefundRecordAdapter.RecordViewHolder>() {

        private val records = mutableListOf<CoinRefundRecordBean>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val viewBinding =
                ItemCoinRefundRecordDetailsBinding.inflate(inflater, parent, false)
            return RecordViewHolder(viewBinding)
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = records[position]
            holder.binding.apply {
                // Statuses other than "1", "2" and "4" all fall back to the last label.
                tvToName.text = when (record.refundStatus) {
                    "1" -> "退款申请"
                    "2" -> "退款成功"
                    "4" -> "礼物撤回"
                    else -> "退款失败"
                }
                tvCoin.text = record.coin?.toString()
                tvCoinType.text = record.recordTypeDesc
                tvCoinObject.text = record.toUserNickName
                tvNote.text = record.comment
                tvTime.text = record.updateDatetime
                tvToDetails.apply {
                    // Status "4" rows hide the details link, so they never become selectedRecord.
                    visibility = if (record.refundStatus == "4") View.GONE else View.VISIBLE
                    setClickListener {
                        AppRouter.routeToCoinRecordDetails(record)
                        // Set after routing so onRestart can find this record when the user
                        // returns.
                        selectedRecord = record
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return records.size
        }

        fun setData(dataList: List<CoinRefundRecordBean>) {
            records.clear()
            records.addAll(dataList)
            notifyDataSetChanged()
        }

        fun addData(dataList: List<CoinRefundRecordBean>) {
            records.addAll(dataList)
            notifyDataSetChanged()
        }

        inner class RecordViewHolder(val binding: ItemCoinRefundRecordDetailsBinding) :
            RecyclerView.ViewHolder(
                binding.root
            )
    }
}
