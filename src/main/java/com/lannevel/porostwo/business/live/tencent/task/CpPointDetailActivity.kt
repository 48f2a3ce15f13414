/*
 * Lists CP point records from VoiceSignTaskViewModel with pull-to-refresh and load-more, using the
 * activity itself as both listeners. loadData resets pageIndex to 0 and requests the first page on
 * create and on refresh. onLoadMore increments pageIndex before requesting. showTasks receives
 * each page through LiveData and either shows the empty view or hands the page to PointAdapter,
 * which clears on page 0 and appends otherwise.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.media.utils.AppUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityCpPointDetailBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.CpPointInfo
import com.lannevel.porostwo.business.live.tencent.task.view.CpPointsItemView
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.VoiceSignTaskViewModel
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * CP积分明细页
 */
@Router(path = "/poros/cp_point_detail")
class CpPointDetailActivity : BaseActivity<ActivityCpPointDetailBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    override fun getPageId(): String = ""

    private val viewModel by AppUtils.lazyNone {
        getActivityViewModel(VoiceSignTaskViewModel::class.java)
    }
    private var adapter: PointAdapter? = null
    private var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        loadData()
    }

    // load more: fetch the next page
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Incremented before the request, so showTasks and the adapter see a later page and
        // append.
        pageIndex += 1
        viewModel.loadCpPointInfo(pageIndex)
    }

    // pull to refresh: reload the first page
    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadData()
    }

    private fun initView() {
        mBinding.cpPointsRv.layoutManager = LinearLayoutManager(this)
        adapter = PointAdapter()
        mBinding.pvRefresh.setOnRefreshListener(this)
        mBinding.pvRefresh.setOnLoadMoreListener(this)
        mBinding.cpPointsRv.adapter = adapter
    }

    private fun loadData() {
        pageIndex = 0
        viewModel.loadCpPointInfo(pageIndex)
    }

    private fun observeData() {
        viewModel.getPointInfoLiveData().observe(this) { showTasks(it) }
    }

    private fun showTasks(tasks: List<CpPointInfo.PointInfo>?) {
        // stop the refresh and load-more indicators
        mBinding.pvRefresh.finishRefresh()
        mBinding.pvRefresh.finishLoadMore()
        // A null or empty first page shows the empty view and disables load-more.
        if (pageIndex == 0 && (tasks == null || tasks.size == 0)) {
            mBinding.emptyView.root.visibility = android.view.View.VISIBLE
            mBinding.pvRefresh.setEnableLoadMore(false)
        } else {
            mBinding.emptyView.root.visibility = android.view.View.GONE
            // Any first page with rows, or any later page, re-enables load-more, including an
            // empty later page.
            mBinding.pvRefresh.setEnableLoadMore(true)

            // After a refresh the list is moved back to its top row, so the new first page is seen
            // from the start.
            if (pageIndex == 0 && mBinding.cpPointsRv.childCount > 0) {
                mBinding.cpPointsRv.scrollToPosition(0)
            }
            // On page 0 this branch is reached only with a non-null, non-empty list, so the !!
            // holds there.
            adapter?.updateTasks(tasks!!, pageIndex)
        }
    }

    /**
     * Keeps its own items list, separate from the activity, filled only through updateTasks.
     */
    class PointAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private val items = mutableListOf<CpPointInfo.PointInfo>()

        fun updateTasks(tasks: List<CpPointInfo.PointInfo>, pageIndex: Int) {

            // Page 0 replaces all rows and later pages append. notifyDataSetChanged then redraws
            // the whole list.
            if (pageIndex == 0) {
                items.clear()
            }
            items.addAll(tasks)
            notifyDataSetChanged()
        }

        /**
         * Each holder wraps a new CpPointsItemView created in code, which onBindViewHolder casts
         * back to fill.
         */
        override fun onCreateViewHolder(
            parent: ViewGroup, viewType: Int,
        ): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(CpPointsItemView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as CpPointsItemView).setData(items[position])
        }

        override fun getItemCount(): Int = items.size
    }
}
