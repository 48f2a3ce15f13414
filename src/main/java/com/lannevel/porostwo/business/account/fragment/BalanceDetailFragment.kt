/*
 * Shows paged receipt entries with pull-to-refresh and load-more, requesting each page through
 * GiftRefundViewModel.loadReceipts(page, pageSize). Answers come back on two LiveData streams: one
 * carries a page of entries, the other an error message. page tracks the most recent request, and
 * lastPage tracks the most recent page that actually arrived, so load-more continues from what is
 * on screen.
 */
package com.lannevel.porostwo.business.account.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCoinDetailsBinding
import com.lannevel.poros.databinding.ItemReceiptsDetailBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.ReceiptsDetainInfo
import com.lannevel.porostwo.widgets.PageLoadingView
import app.gift.refund.GiftRefundViewModel
import app.room.TimeTextFormatter
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class BalanceDetailFragment : BaseFragment<FragmentCoinDetailsBinding>(),
    OnRefreshListener, OnLoadMoreListener,
    PageLoadingView.ErrorRefreshListener {
    override fun getPageName(): String {
        return ""
    }
    /**
     * Index of the most recently requested page; refresh and error retry reset it to 0, and
     * load-more sets it to lastPage + 1.
     */
    private var page = 0
    // page whose data is currently shown
    private var lastPage = page
    /**
     * Fixed page size; a returned list shorter than this marks the end, so 30 entries against 50
     * turns on the no-more-data state.
     */
    private val pageSize: Int = 50
    private val viewModel: GiftRefundViewModel by lazy { getActivityViewModel2(GiftRefundViewModel::class.java) }
    private val adapter = ReceiptsDetailAdapter()

    companion object {
        fun newInstance(): BalanceDetailFragment {
            return BalanceDetailFragment()
        }
    }

    private fun observeData() {
        // Only a successful list moves lastPage forward; page 0 replaces the adapter contents, and
        // any later page appends to them.
        viewModel.receiptsListData().observe(viewLifecycleOwner) { list: List<ReceiptsDetainInfo> ->
            lastPage = page
            if (lastPage == 0) {
                adapter.setData(list)
            } else {
                adapter.addData(list)
            }
            binding.container.finishRefresh()
            binding.container.finishLoadMore()
            binding.container.setNoMoreData(list.size < pageSize)
            // Emptiness is judged on the adapter's total, not on this page. An empty page 3 still
            // shows the list, while an empty page 0 shows the empty view and blocks load-more.
            if (adapter.itemCount > 0) {
                binding.pageLoadingView.toggleContent()
                binding.container.setEnableLoadMore(true)
            } else {
                binding.pageLoadingView.showEmpty()
                binding.container.setEnableLoadMore(false)
            }
        }
        // With no rows yet, the full-page error view appears and its retry calls onErrorRefresh.
        // Otherwise the existing rows stay and a toast shows the message, or net_error when the
        // message is empty.
        viewModel.receiptsMessageData().observe(viewLifecycleOwner) { str ->
            binding.container.finishLoadMore()
            binding.container.finishRefresh()
            if (adapter.itemCount <= 0) {
                binding.pageLoadingView.showError()
            } else {
                if (str.isEmpty()) {
                    ToastUtils.showShort(getString(R.string.net_error))
                } else {
                    ToastUtils.showShort(str)
                }
            }
        }
    }

    private fun initView() {
        binding.rvGroup.layoutManager = LinearLayoutManager(context)
        binding.rvGroup.adapter = adapter
        binding.pageLoadingView.setContentView(binding.rvGroup)
        binding.pageLoadingView.showLoading()
        binding.pageLoadingView.setOnErrorRefreshClickListener(this)
        // Load-more stays off until the first non-empty result switches it on in observeData.
        binding.container.setEnableLoadMore(false)
        binding.container.setOnRefreshListener(this)
        binding.container.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        viewModel.loadReceipts(page, pageSize)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 0
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Built from lastPage rather than page, so a failed load-more does not skip a page: if
        // page 2 fails, lastPage is still 1 and this asks for page 2 again.
        page = lastPage + 1
        loadData()
    }

    override fun onErrorRefresh() {
        page = 0
        loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are wired before the observers are registered and before the first
        // request, because the observers write to the adapter and the refresh container.
        initView()
        observeData()
        loadData()
    }

    inner class ReceiptsDetailAdapter :
        RecyclerView.Adapter<ReceiptsDetailAdapter.ReceiptsViewHolder>() {
        private var items: ArrayList<ReceiptsDetainInfo> = ArrayList()

        fun setData(dataList: List<ReceiptsDetainInfo>) {
            items.clear()
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        /**
         * Appends a page; notifyDataSetChanged rebinds every row, not just the new ones.
         */
        fun addData(dataList: List<ReceiptsDetainInfo>) {
            items.addAll(dataList)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int,
        ): ReceiptsViewHolder {
            return ReceiptsViewHolder(
                ItemReceiptsDetailBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }

        override fun onBindViewHolder(
            holder: ReceiptsViewHolder,
            position: Int,
        ) {
            val info = items[position]
            holder.binding.tvName.text = info.desc
            holder.binding.tvTime.text = TimeTextFormatter.formatRelativeTime(info.time_stamp, false)
            // Amounts above zero get a plus sign and the first color, while zero and negative
            // amounts get no added sign and the second color. For example, getCoinYuan() returning
            // 12.5 renders as +12.50元, and -3.0 renders as -3.00元, with the minus coming from the
            // number itself.
            if (info.coin > 0) {
                holder.binding.tvCoinCount.text = String.format("+%.2f元",info.getCoinYuan())
                holder.binding.tvCoinCount.setTextColor(Color.parseColor("#F9B721"))
            } else {
                holder.binding.tvCoinCount.text = String.format("%.2f元",info.getCoinYuan())
                holder.binding.tvCoinCount.setTextColor(Color.parseColor("#F54562"))
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class ReceiptsViewHolder(val binding: ItemReceiptsDetailBinding) :
            RecyclerView.ViewHolder(binding.root)

    }
}
