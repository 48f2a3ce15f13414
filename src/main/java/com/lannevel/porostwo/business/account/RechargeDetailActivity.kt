/*
 * Shows a paged list of recharge records loaded through GiftRefundViewModel, with pull-to-refresh
 * and load-more driving the requests. onCreate sets up the list and the loading view, subscribes
 * to the view model's success and failure streams, then asks for page 0. Each request stores its
 * page in requestOffset. A successful response copies that into loadedOffset and either replaces
 * the adapter's rows (page 0) or appends to them. Load-more asks for loadedOffset + 1, so a failed
 * page is asked for again rather than skipped, while refresh and the error view's retry both
 * restart from page 0.
 */
package com.lannevel.porostwo.business.account

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityRechargeDetailsBinding
import com.lannevel.poros.databinding.ItemRechargeDetailsBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.RechargeRecordInfoBean
import com.lannevel.porostwo.bean.RecordInfo
import com.lannevel.porostwo.widgets.PageLoadingView

import com.lannevel.base.ext.lazyNone

import app.gift.refund.GiftRefundViewModel

import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = "/poros/recharge_detail")
class RechargeDetailActivity: BaseActivity<ActivityRechargeDetailsBinding>(), OnRefreshListener,
    OnLoadMoreListener, PageLoadingView.ErrorRefreshListener {
    /**
     * Created on first access, which is in observeData during onCreate.
     */
    private val viewModel by lazyNone { return@lazyNone getActivityViewModel(GiftRefundViewModel::class.java) }
    private val adapter = RecordAdapter()
    // page requested last, and page whose records were last shown
    private var requestOffset = 0
    private var loadedOffset = 0
    /**
     * Rows asked for per request; a response with fewer rows than this marks the end of the list.
     */
    private val pageSize = 20
    override fun getPageId(): String {
       return "p_recharge_details"
    }
    private fun observeData() {
        viewModel.rechargeRecordData().observe(this) { bean ->
            handleRecords(bean)
        }
        viewModel.rechargeRecordFailData().observe(this){
            handleRecordsError(it)
        }
    }
    /**
     * Applies one successful page. The response carries no page number, so the page is taken from
     * requestOffset, which assumes only one request is pending. A null record list counts as
     * empty. Example: page 0 with 20 rows leaves load-more on, and page 1 with 7 rows appends them
     * and sets no-more-data because 7 < 20.
     */
    private fun handleRecords(bean:RechargeRecordInfoBean){
        loadedOffset = requestOffset
        val records = bean.records ?:arrayListOf()
        if (loadedOffset == 0) {
            adapter.setData(records)
        } else {
            adapter.addData(records)
        }
        // Both indicators are closed because refresh and load-more responses arrive through this
        // same handler.
        mBinding.container.finishRefresh()
        mBinding.container.finishLoadMore()
        mBinding.container.setNoMoreData(records.size < pageSize)
        // Load-more stays off while the list is empty, so an empty first page cannot lead to a
        // request for page 1.
        if (adapter.itemCount > 0){
            mBinding.pageLoadingView.toggleContent()
            mBinding.container.setEnableLoadMore(true)
        }else{
            mBinding.pageLoadingView.showEmpty()
            mBinding.container.setEnableLoadMore(false)
        }
    }
    /**
     * With no rows on screen, a failure swaps in the full-page error view, whose retry calls
     * onErrorRefresh. With rows already shown, they are kept and only a toast appears, using msg
     * or the net_off string when msg is null or empty.
     */
    private fun handleRecordsError(bean:RechargeRecordInfoBean){
        mBinding.container.finishLoadMore()
        mBinding.container.finishRefresh()
        if (adapter.itemCount <= 0){
            mBinding.pageLoadingView.showError()
        }else{
            ToastUtils.showShort(if (TextUtils.isEmpty(bean.msg)) getString(R.string.net_off) else bean.msg)
        }
    }
    /**
     * Starts in the loading state with load-more disabled until the first page arrives, and
     * registers the RecyclerView as the content that toggleContent reveals.
     */
    private fun initView() {
        mBinding.rvGroup.layoutManager = LinearLayoutManager(this)
        mBinding.rvGroup.adapter = adapter
        mBinding.pageLoadingView.setContentView(mBinding.rvGroup)
        mBinding.pageLoadingView.showLoading()
        mBinding.pageLoadingView.setOnErrorRefreshClickListener(this)
        mBinding.container.setEnableLoadMore(false)
        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setOnLoadMoreListener(this)
    }
    private fun loadData() {
        viewModel.loadRechargeRecords(requestOffset, pageSize)
    }
    /**
     * Asks for the page after the last one shown, not after the last one requested.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        requestOffset = loadedOffset + 1
        loadData()
    }
    /**
     * Page 0 makes handleRecords replace all rows instead of appending.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        requestOffset = 0
        loadData()
    }
    override fun onErrorRefresh() {
        requestOffset = 0
        loadData()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        // Observers are attached before the first load so its response has a handler.
        observeData()
        loadData()
    }
    /**
     * Keeps rows in its own list; both setters redraw the whole list with notifyDataSetChanged.
     */
    inner class RecordAdapter : RecyclerView.Adapter<RecordAdapter.RecordViewHolder>(){
        private val items = arrayListOf<RecordInfo>()
        fun addData(dataList: List<RecordInfo>) {
            items.addAll(dataList)
            notifyDataSetChanged()
        }
        fun setData(dataList: List<RecordInfo>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }
        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val bean = items[position]
            holder.nameView.text = bean.desc
            holder.timeView.text = bean.create_time

            // The amount text comes from StringUtils.highlightText, given change_str and type_str
            // with a colon appended.
            holder.coinCountView.text =  StringUtils.highlightText(true,Color.parseColor("#FFD13D"),bean.change_str,bean.type_str+":")
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            val itemBinding = ItemRechargeDetailsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
           return RecordViewHolder(itemBinding)
        }

        override fun getItemCount(): Int {
            return items.size
        }
        inner class RecordViewHolder(itemBinding: ItemRechargeDetailsBinding) : RecyclerView.ViewHolder(itemBinding.root){
            val nameView = itemBinding.tvName
            val timeView = itemBinding.tvTime
            val coinCountView = itemBinding.tvCoinCount
        }
    }
}
