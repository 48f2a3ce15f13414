/*
 * Shows a paged list of family store goods records with pull-to-refresh and load-more. Each
 * trigger sets page and then calls loadData, which asks FamilyStoreViewModel for that page of the
 * family's records. The recordLiveData observer checks the current page to decide whether to
 * replace or append to records, and the inner adapter reads records directly. PageLoadingView
 * switches between loading, empty and content states as results arrive.
 */
package com.lannevel.porostwo.business.family.store

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.media.utils.AppUtils
import app.extras.extraDelegateWithDefault
import app.family.store.FamilyStoreViewModel
import app.ui.addPaddingDecoration
import app.viewholder.BindingViewHolder

import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityFamilyStoreCardRecordBinding
import com.lannevel.poros.databinding.ItemFamilyStoreRecordBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.FamilyStoreGoodBean
import com.lannevel.porostwo.bean.FamilyStoreRecordInfo
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.PageLoadingView

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = "/poros/family_store_record")
class FamilyStoreCardRecordActivity: BaseActivity<ActivityFamilyStoreCardRecordBinding>(),
        OnRefreshListener, OnLoadMoreListener, PageLoadingView.ErrorRefreshListener {

    override fun getPageId() = "prb_family_store_record"

    private val viewModel by AppUtils.lazyNone {  getActivityViewModel(FamilyStoreViewModel::class.java) }
    private val adapter by AppUtils.lazyNone { RecordAdapter() }
    /**
     * Backing list read by RecordAdapter; it is cleared when page 1 results arrive and appended to
     * otherwise.
     */
    private val records = mutableListOf<FamilyStoreGoodBean> ()

    /**
     * One-based page number; refresh and error-retry reset it to 1, and load-more increments it
     * before the request is sent.
     */
    private var page = 1
    /**
     * Read from the "familyId" intent extra, with an empty string when the extra is missing.
     */
    val familyId by extraDelegateWithDefault("familyId", "")

    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        loadData()
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page++
        loadData()
    }

    override fun onErrorRefresh() {
        page = 1
        loadData()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initView()
        observeRecords()
        loadData()

    }

    private fun initView() {
        mBinding.list.layoutManager = LinearLayoutManager(this)
        mBinding.list.adapter = adapter
        mBinding.list.addPaddingDecoration(bottom = DensityUtils.dpToPxInt(10))

        mBinding.pageLoadingView.setContentView(mBinding.list)
        // The loading state stays until the first result switches to content or empty.
        mBinding.pageLoadingView.showLoading()
        mBinding.pageLoadingView.setOnErrorRefreshClickListener(this)

        mBinding.container.setOnRefreshListener(this)
        mBinding.container.setEnableLoadMore(true)
        mBinding.container.setOnLoadMoreListener(this)
    }

    private fun loadData() {
        viewModel.fetchStoreRecords(familyId, page)
    }

    private fun observeRecords() {
        viewModel.recordLiveData.observe(this, AppUtils.FunctionObserver {
            val info = it as FamilyStoreRecordInfo
            // Both are finished on every result, whichever gesture started the request.
            mBinding.container.finishRefresh()
            mBinding.container.finishLoadMore()
            val list = info.record_list
            // Only an empty, non-null first page shows the empty state and disables load-more; a
            // null list on page 1 falls through and just clears records.
            if (page == 1 && list != null && list.isEmpty()) {
                mBinding.pageLoadingView.showEmpty()
                mBinding.container.setEnableLoadMore(false)
            } else {
                mBinding.container.setEnableLoadMore(true)
                // An empty later page marks no more data, e.g. page 3 returning [] leaves records
                // unchanged but stops further loading; a non-empty or null list allows more
                // loading.
                mBinding.container.setNoMoreData(list != null && list.isEmpty())
                mBinding.pageLoadingView.toggleContent()

                if (page == 1) {
                    records.clear()
                }
                // A null record_list adds nothing, but the adapter is still notified.
                info.record_list?.let { records.addAll(it) }
                adapter.notifyDataSetChanged()
            }
        })
    }

    //region RecordAdapter
    inner class RecordAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = records.size
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as RecordViewHolder).bind(records[position])
        }

        /**
         * There is a single view type, so every holder is a RecordViewHolder, which
         * onBindViewHolder's cast relies on.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ) =  RecordViewHolder(this@FamilyStoreCardRecordActivity)
    }
    //endregion

    //region RecordViewHolder
    class RecordViewHolder(context: Context): BindingViewHolder<ItemFamilyStoreRecordBinding, FamilyStoreGoodBean>(context, ItemFamilyStoreRecordBinding::class.java) {
        override fun bind(data: FamilyStoreGoodBean) {
            // Positive amounts get a "+" prefix and the first colour; zero and negative amounts
            // get no prefix and the second colour, e.g. 5 shows "+5" and -2 shows "-2".
            binding.num.setText((if (data.goods_num > 0) "+" else "") + data.goods_num)
            binding.num.setTextColor(Color.parseColor(if (data.goods_num > 0) "#FF10D8C8" else "#FFF54562"))
            binding.name.setText(data.goods_name)
            binding.date.setText(data.create_time)
            binding.desc.setText(data.goods_desc)
        }
    }
    //endregion
}
