/*
 * Shows a paged list of point records grouped by day, with pull-to-refresh and load-more. onCreate
 * sets up the refresh layout and list, subscribes to the view model, and then asks for the first
 * page with the cursor "-1". Refresh asks for "-1" again, and load-more passes the id of the last
 * record of the latest page. Each emitted pair of records and requested cursor goes to the
 * adapter, which either rebuilds its flat row list or appends to it. The adapter keeps the last
 * seen day across pages, so a page that continues the same day joins it without a second header.
 */
package com.lannevel.porostwo.business.live.tencent.task

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPointsListBinding
import com.lannevel.poros.databinding.ItemPointsDetailBinding
import com.lannevel.poros.databinding.ItemPointsDetailDateBinding
import com.lannevel.poros.databinding.ItemPointsDetailDividerBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.PointDetail
import com.lannevel.porostwo.business.live.tencent.task.viewmodel.PointDetailViewModel
import com.lannevel.porostwo.utils.HtmlUtils
import com.lannevel.base.ext.lazyNone
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

@Router(path = "/poros/point_detail")
class PointsDetailActivity : BaseActivity<ActivityPointsListBinding>(), OnLoadMoreListener, OnRefreshListener {

    companion object

    private val viewModel: PointDetailViewModel by lazyNone { getActivityViewModel(PointDetailViewModel::class.java) }
    private val adapter: PointsDetailAdapter by lazyNone { PointsDetailAdapter() }

    /**
     * The pair holds the page of records and the cursor it was requested with, where "-1" means a
     * first page. Both refresh and load-more indicators are finished because either request can
     * produce this emission.
     */
    private fun observeData() {
        viewModel.getPointsLiveData().observe(this, Observer { pair ->
            mBinding.pvRefresh.finishLoadMore()
            mBinding.pvRefresh.finishRefresh()
            // An empty page turns off load-more, so paging stops once the server returns nothing.
            mBinding.pvRefresh.setEnableLoadMore(pair.first.isNotEmpty())
            // An empty first page shows the empty view and clears the list via a refresh update.
            if (pair.second == "-1" && pair.first.isEmpty()) {
                mBinding.emptyView.root.visibility = (View.VISIBLE)
                adapter.updateData(pair.first, true)
            } else {
                mBinding.emptyView.root.visibility = (View.GONE)
                adapter.updateData(pair.first, pair.second == "-1")
            }
        })
    }

    private fun initView() {
        mBinding.pvRefresh.setOnRefreshListener(this)
        mBinding.pvRefresh.setOnLoadMoreListener(this)
        mBinding.pointsRv.layoutManager = LinearLayoutManager(this)
        mBinding.pointsRv.adapter = adapter
    }

    class PointsDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds only the most recent page, since updateData clears it each time, so getLastId
         * always reflects the last page received.
         */
        private val sourceDetails = ArrayList<PointDetail>()
        /**
         * Flat row list of date headers, dividers and point records, in display order.
         */
        private val items = ArrayList<PointDetail>()
        /**
         * Kept across appends so grouping continues from the previous page; reset only on refresh.
         */
        private var lastYmd: String? = ""

        /**
         * Falls back to "-1", the first-page cursor, when the latest page is empty or its last
         * record has no id.
         */
        fun getLastId(): String {
            return sourceDetails.lastOrNull()?._id ?: "-1"
        }

        fun updateData(data: List<PointDetail>, refresh: Boolean) {
            sourceDetails.clear()
            if (refresh) {
                items.clear()
                lastYmd = ""
            }
            sourceDetails.addAll(data)
            buildItems(refresh)
        }

        // Points of the same day are separated by dividers; a new day starts with a date header.
        private fun buildItems(refresh: Boolean) {
            // Example: days A, A, B on a fresh list give rows [date A, point, divider, point, date
            // B, point]. If the next page starts with day B, it begins with a divider.
            val insertStart = items.size
            sourceDetails.indices.forEach { index ->
                val ifEqual = StringUtils.isEqual(sourceDetails[index].ymd, lastYmd)
                if (ifEqual) {
                    val first = PointDetail()
                    // Row kinds are stored as ItemType ordinals in the type field, including on
                    // the incoming records themselves.
                    first.type = ItemType.ITEM_TYPE_DIVIDER.ordinal
                    items.add(first)

                    sourceDetails[index].type = ItemType.ITEM_TYPE_POINT.ordinal
                    items.add(sourceDetails[index])
                } else {
                    sourceDetails[index].type = ItemType.ITEM_TYPE_POINT.ordinal
                    items.add(sourceDetails[index])

                    val item = PointDetail()
                    item.type = ItemType.ITEM_TYPE_DATE.ordinal
                    item.ymd = sourceDetails[index].ymd
                    // Placed at the index of the point just added, so the header lands directly
                    // above it.
                    items.add(items.size - 1, item)
                    lastYmd = sourceDetails[index].ymd
                }
            }

            if (refresh) {
                notifyDataSetChanged()
            } else {
                // Only the rows appended from this page are announced, starting at the row count
                // before the build.
                notifyItemRangeInserted(insertStart, items.size - insertStart)
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun getItemViewType(position: Int): Int {
            return items[position].type
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Divider rows have nothing to bind.
            if (holder is PointViewHolder) {
                holder.bindPoint(items[position])
            }
            if (holder is DateViewHolder) {
                holder.bindDate(items[position].ymd ?: "")
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Any unknown type value falls back to a divider row.
            return when (viewType) {
                ItemType.ITEM_TYPE_DATE.ordinal -> {
                    DateViewHolder(parent.context)
                }
                ItemType.ITEM_TYPE_POINT.ordinal -> {
                    PointViewHolder(parent.context)
                }
                ItemType.ITEM_TYPE_DIVIDER.ordinal -> {
                    DividerViewHolder(parent.context)
                }
                else ->
                    DividerViewHolder(parent.context)
            }
        }

        inner class DateViewHolder(private val context: Context, view: View = ItemPointsDetailDateBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

            private val binding = ItemPointsDetailDateBinding.bind(view)

            init {
                // The view is inflated without a parent, so it is given full width and wraps its
                // content height here.
                binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            fun bindDate(date: String) {
                binding.date.text = date
            }
        }

        inner class DividerViewHolder(private val context: Context, view: View = ItemPointsDetailDividerBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

            private val binding = ItemPointsDetailDividerBinding.bind(view)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }
        }

        inner class PointViewHolder(private val context: Context, view: View = ItemPointsDetailBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

            private val binding = ItemPointsDetailBinding.bind(view)

            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(-1, -2)
            }

            fun bindPoint(detail: PointDetail) {
                // Record text is rendered as HTML; a missing point value shows "0".
                binding.des.text = if (detail.record_detail.isNullOrEmpty()) "" else HtmlUtils.toSpanned(detail.record_detail)
                binding.points.text = detail.record_point ?: "0"
                binding.time.text = detail.hms ?: ""
            }
        }

        /**
         * Ordinals serve as view types and are stored on records, so reordering these constants
         * changes those values.
         */
        enum class ItemType {
            ITEM_TYPE_DIVIDER, ITEM_TYPE_DATE, ITEM_TYPE_POINT
        }
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        viewModel.loadPointDetails("-1")
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Continues after the last record of the most recently received page.
        viewModel.loadPointDetails(adapter.getLastId())
    }

    override fun getPageId(): String {
        return "points_list"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        observeData()
        // Observation starts before the first load so its result is not missed.
        viewModel.loadPointDetails("-1")
    }

}
