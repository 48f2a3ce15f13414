/*
 * Shows paged recharge records with pull-to-refresh and load-more, fed by
 * GiftRefundViewModel.loadRechargeRecords(page, pageSize). Results come back on two LiveData
 * streams, and both carry a RechargeRecordInfoBean: successes go to bindData and failures go to
 * dealFailed. page holds the last requested index and lastPage the last page that arrived.
 * onViewCreated wires the views first, then the observers, and then requests page 0.
 */
package com.lannevel.porostwo.business.account.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCoinDetailsBinding
import com.lannevel.poros.databinding.ItemRechargeDetailsBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.RechargeRecordInfoBean
import com.lannevel.porostwo.bean.RecordInfo
import com.lannevel.porostwo.widgets.PageLoadingView
import app.gift.refund.GiftRefundViewModel
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class CoinDetailFragment : BaseFragment<FragmentCoinDetailsBinding>(),
    OnRefreshListener, OnLoadMoreListener,
    PageLoadingView.ErrorRefreshListener {
    override fun getPageName(): String {
        return ""
    }
    /**
     * Requested page index: 0 on refresh or error retry, and lastPage + 1 on load-more.
     */
    private var page = 0
    // page whose data is currently shown
    private var lastPage = page
    /**
     * Page size of 20; a page with fewer records, say 12, tells the container there is nothing
     * more to load.
     */
    private val pageSize: Int = 20
    private val viewModel: GiftRefundViewModel by lazy { getActivityViewModel2(GiftRefundViewModel::class.java) }
    private val adapter: RecordDetailAdapter = RecordDetailAdapter()

    companion object {
        fun newInstance(): CoinDetailFragment {
            return CoinDetailFragment()
        }
    }

    private fun supportLiveData() {
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are added again on the next onViewCreated.
        viewModel.rechargeRecordData().observe(viewLifecycleOwner) { bean -> bindData(bean) }
        viewModel.rechargeRecordFailData().observe(viewLifecycleOwner) { bean -> dealFailed(bean) }
    }

    private fun bindData(bean: RechargeRecordInfoBean) {
        // Arriving records confirm the requested page, so lastPage catches up to page here and
        // nowhere else.
        lastPage = page
        // A null records list counts as an empty page. On page 0 that clears the list and shows
        // the empty view; on a later page it appends nothing and ends paging.
        val records: ArrayList<RecordInfo> = bean.records ?: ArrayList()
        if (lastPage == 0) {
            adapter.setData(records)
        } else {
            adapter.addData(records)
        }
        binding.container.finishRefresh()
        binding.container.finishLoadMore()
        binding.container.setNoMoreData(records.size < pageSize)
        // The check uses the whole adapter, so only an empty first page shows the empty view and
        // keeps load-more disabled.
        if (adapter.itemCount > 0) {
            binding.pageLoadingView.toggleContent()
            binding.container.setEnableLoadMore(true)
        } else {
            binding.pageLoadingView.showEmpty()
            binding.container.setEnableLoadMore(false)
        }
    }

    private fun initView() {
        binding.rvGroup.layoutManager = LinearLayoutManager(context)
        binding.rvGroup.adapter = adapter
        binding.pageLoadingView.setContentView(binding.rvGroup)
        binding.pageLoadingView.showLoading()
        binding.pageLoadingView.setOnErrorRefreshClickListener(this)
        binding.container.setEnableLoadMore(false)
        binding.container.setOnRefreshListener(this)
        binding.container.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        viewModel.loadRechargeRecords(page, pageSize)
    }

    /**
     * lastPage is left untouched here, so a later load-more asks for the same page again. With
     * nothing on screen, the full-page error view appears and its retry goes through
     * onErrorRefresh. With rows already shown, they are kept and a toast reports bean.msg, falling
     * back to net_error when msg is null or empty.
     */
    private fun dealFailed(bean: RechargeRecordInfoBean) {
        binding.container.finishLoadMore()
        binding.container.finishRefresh()
        if (adapter.itemCount <= 0) {
            binding.pageLoadingView.showError()
        } else {
            if (bean.msg.isNullOrEmpty()) {
                ToastUtils.showShort(getString(R.string.net_error))
            } else {
                ToastUtils.showShort(bean.msg)
            }
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // After pages 0 and 1 have loaded and page 2 has failed, lastPage is still 1, so this
        // requests page 2 again.
        page = lastPage + 1
        loadData()
    }

    override fun onErrorRefresh() {
        page = 0
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        supportLiveData()
        loadData()
    }

    inner class RecordDetailAdapter() :
        RecyclerView.Adapter<RecordDetailAdapter.RecordViewHolder>() {
        private var items: ArrayList<RecordInfo> = ArrayList()

        fun setData(dataList: List<RecordInfo>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        fun addData(dataList: List<RecordInfo>) {
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecordViewHolder {
            return RecordViewHolder(
                ItemRechargeDetailsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(holder: RecordViewHolder, position: Int) {
            val record = items[position]
            holder.nameView.text = record.desc
            holder.timeView.text = record.create_time
            // The amount cell is built by StringUtils.highlightText from a fixed color, the
            // change_str text and the type_str label with a colon appended.
            holder.coinCountView.text = StringUtils.highlightText(
                true,
                Color.parseColor("#FFD13D"),
                record.change_str,
                record.type_str + ":"
            )
        }


        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * The three TextViews are looked up once per holder, so onBindViewHolder only has to set
         * text.
         */
        inner class RecordViewHolder(itemBinding: ItemRechargeDetailsBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            val nameView: TextView = itemBinding.tvName
            val timeView: TextView = itemBinding.tvTime
            val coinCountView: TextView = itemBinding.tvCoinCount
        }
    }
}
