/*
 * Shows a paged list of point records grouped by day, with pull-to-refresh, load-more and a
 * loading, empty or error page. The fragment asks a GiftRefundViewModel, obtained through
 * getActivityViewModel, for pages: it passes "-1" for the first page and the adapter's last loaded
 * id for the next one. Results and error messages come back through two LiveData streams that are
 * observed against the view lifecycle. PointsDetailAdapter turns each page into rows, placing a
 * divider or a date header before every entry, and its lastId feeds the next request. initViews
 * runs before the observers and the first load, because both use the bound views and the adapter.
 */
package com.lannevel.porostwo.business.account.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.Lazy as LazyValue
import app.gift.refund.GiftRefundViewModel
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentCoinDetailsBinding
import com.lannevel.poros.databinding.ItemPointsDetailBinding
import com.lannevel.poros.databinding.ItemPointsDetailDateBinding
import com.lannevel.poros.databinding.ItemPointsDetailDividerBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.bean.PointDetail
import com.lannevel.porostwo.widgets.PageLoadingView
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class PointDetailFragment : BaseFragment<FragmentCoinDetailsBinding>(),OnLoadMoreListener, OnRefreshListener, PageLoadingView.ErrorRefreshListener   {

    override fun getPageName(): String  {
        return ""
    }

    companion object {
        fun create(): PointDetailFragment {
            return PointDetailFragment()
        }
    }

    /**
     * The lookup is put off until getViewModel is first called, which happens in onViewCreated,
     * and the same instance is reused afterwards.
     */
    private val viewModelDelegate: LazyValue<GiftRefundViewModel> =
            AppUtils.lazyNone { createViewModel() }
    private fun createViewModel(): GiftRefundViewModel {
        return getActivityViewModel(GiftRefundViewModel::class.java)
    }

    private fun getViewModel(): GiftRefundViewModel {
        return viewModelDelegate.value
    }

    private fun observeViewModel() {
        // A page arrives as a pair of entries and a marker. A marker of "-1" is treated as a
        // first-page result, which replaces the list instead of appending to it. An empty page
        // tells the refresh layout there is no more data. The empty page is shown only when the
        // whole list has no rows, not just this page.
        getViewModel().pointDetailsData().observe(viewLifecycleOwner, AppUtils.FunctionObserver<Any?>{
            @Suppress("UNCHECKED_CAST")
            val data =   it as Pair<List<PointDetail>, String>
            adapter.setData(data.first, data.second == "-1")
            binding.container.finishRefresh()
            binding.container.finishLoadMore()
            binding.container.setNoMoreData(data.first.isEmpty())
            if (adapter.itemCount > 0) {
                binding.pageLoadingView.toggleContent()
                binding.container.setEnableLoadMore(true)
            } else {
                binding.pageLoadingView.showEmpty()
                binding.container.setEnableLoadMore(false)
            }
        })
        // A failure ends any running refresh or load-more. With no rows on screen, the full error
        // page is shown, and its retry reloads the first page. Otherwise the list stays and a
        // toast shows the message, or a generic hint when the message is empty.
        getViewModel().messageData().observe(viewLifecycleOwner, AppUtils.FunctionObserver<Any?>{
            val message = it as String
            binding.container.finishLoadMore()
            binding.container.finishRefresh()
            if (adapter.itemCount <= 0) {
                binding.pageLoadingView.showError()
            } else {
                ToastUtils.showShort(if (message.isEmpty()) getString(R.string.request_error_hint) else message)
            }
        })
    }


    private fun initViews() {
        binding.rvGroup.layoutManager = LinearLayoutManager(context)
        binding.rvGroup.adapter = adapter
        binding.pageLoadingView.setContentView(binding.rvGroup)
        binding.pageLoadingView.showLoading()
        binding.pageLoadingView.setOnErrorRefreshClickListener(this)
        // Load-more stays off until a result with rows arrives, so a swipe up cannot ask for a
        // next page before the first one is loaded.
        binding.container.setEnableLoadMore(false)
        binding.container.setOnLoadMoreListener(this)
        binding.container.setOnRefreshListener(this)
    }

    /**
     * This is initialised when the fragment is constructed, so it already exists when initViews
     * attaches it, even though it is declared later.
     */
    private val adapter = PointsDetailAdapter()

    private fun loadFirstPage() {
        getViewModel().loadPointDetails("-1")
    }

    private fun loadNextPage() {
        // lastId is the id of the last entry in the most recently delivered page, or "-1" if that
        // page was empty.
        getViewModel().loadPointDetails(adapter.lastId)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        loadNextPage()
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        loadFirstPage()
    }

    override fun onErrorRefresh() {
        loadFirstPage()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and listeners are configured first, then the observers, which touch the binding
        // and the adapter, and the request is sent last.
        initViews()
        observeViewModel()
        loadFirstPage()
    }

    class PointsDetailAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>()  {
        enum class ItemType {
            ITEM_TYPE_DIVIDER,
            ITEM_TYPE_DATE,
            ITEM_TYPE_POINT
        }
        /**
         * Every row shown, including the made-up divider and date rows. It grows across pages and
         * is cleared only for a first page.
         */
        private val displayItems: MutableList<PointDetail> = ArrayList()

        /**
         * Holds only the most recently delivered page, because setData clears it on every call.
         */
        private val rawItems: MutableList<PointDetail> = ArrayList()
        /**
         * The ymd that each entry is compared against. It is reset to "" for a first page and
         * changes only when a date header is inserted.
         */
        private var lastYmd: String? = ""

        // Id of the last loaded entry, or "-1" when nothing is loaded
        val lastId: String
            get() =  if (rawItems.isNotEmpty()) rawItems.lastOrNull()?._id?:"-1" else "-1"

        // Each entry is preceded by either a divider or a date header
        private fun rebuildDisplayItems(clear: Boolean) {
            val oldCount = displayItems.size
            for (i in rawItems.indices) {
                // When isNotEqual reports that the entry's ymd differs from lastYmd, a divider
                // goes before the entry. Otherwise a date header carrying that ymd goes directly
                // before it, and lastYmd takes that value.
                if (StringUtils.isNotEqual(rawItems[i].ymd, lastYmd)) {
                    val divider = PointDetail()
                    divider.type = ItemType.ITEM_TYPE_DIVIDER.ordinal
                    displayItems.add(divider)

                    // type doubles as the view type. It is written onto the delivered objects so
                    // that getItemViewType can read it.
                    rawItems[i].type = ItemType.ITEM_TYPE_POINT.ordinal
                    displayItems.add(rawItems[i])
                } else {

                    rawItems[i].type = ItemType.ITEM_TYPE_POINT.ordinal
                    displayItems.add(rawItems[i])

                    val bean = PointDetail()
                    bean.type = ItemType.ITEM_TYPE_DATE.ordinal
                    bean.ymd = rawItems[i].ymd
                    // size - 1 is the index of the entry just added, so the header is placed
                    // directly above it.
                    displayItems.add(displayItems.size - 1, bean)

                    lastYmd = rawItems[i].ymd
                }
            }
            if (clear) {
                // A first page replaces all rows, so a full refresh is needed instead of a range
                // insert.
                notifyDataSetChanged()
            } else {
                // Each entry adds exactly two rows. A page of 3 entries added after 10 existing
                // rows gives 16 rows and an insert notice for range (10, 6).
                notifyItemRangeInserted(oldCount, displayItems.size - oldCount)
            }
        }

        fun setData(data: List<PointDetail>, first: Boolean) {
            rawItems.clear()
            if (first) {
                displayItems.clear()
                lastYmd = ""
            }
            rawItems.addAll(data)
            rebuildDisplayItems(first)
        }

        override fun getItemViewType(position: Int): Int {
            return displayItems[position].type
        }

        override fun getItemCount(): Int {
            return displayItems.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder
                                      , position: Int) {
            // Divider rows carry no data, so they need no binding.
            if (holder is PointViewHolder) {
                holder.bind(displayItems[position])
            }
            if (holder is DateViewHolder) {
                holder.bindDate(displayItems[position].ymd?:"")
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup
                                        , viewType: Int): RecyclerView.ViewHolder {
            return when {
                viewType == ItemType.ITEM_TYPE_DATE.ordinal -> {
                    DateViewHolder(parent.context)
                }
                viewType == ItemType.ITEM_TYPE_POINT.ordinal -> {
                    PointViewHolder(parent.context)
                }
                viewType == ItemType.ITEM_TYPE_DIVIDER.ordinal -> {
                    DividerViewHolder(parent.context)
                }
                else -> {
                    DividerViewHolder(parent.context)
                }
            }
        }



    inner class DateViewHolder(private val context: Context, view: View = ItemPointsDetailDateBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

        private val binding: ItemPointsDetailDateBinding = ItemPointsDetailDateBinding.bind(itemView)

        init {
            // Inflating without a parent drops the layout's own root params, so full-width params
            // are set here to make the row span the list.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        fun bindDate(date: String) {
            binding.date.text = date
        }
    }

    inner class DividerViewHolder(private val context: Context, view: View = ItemPointsDetailDividerBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

        private val binding: ItemPointsDetailDividerBinding = ItemPointsDetailDividerBinding.bind(itemView)

        init {
            // Same full-width params as the date row, for the same reason.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
        }
    }

    inner class PointViewHolder(private val context: Context, view: View = ItemPointsDetailBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {

        private val binding: ItemPointsDetailBinding = ItemPointsDetailBinding.bind(itemView)

        init {
            // Same full-width params as the date row, so point rows also span the list.
            binding.root.layoutParams = RecyclerView.LayoutParams(
                    RecyclerView.LayoutParams.MATCH_PARENT,
                    RecyclerView.LayoutParams.WRAP_CONTENT)
        }

        fun bind(pointDetail: PointDetail) {

            // Non-empty detail text is parsed as HTML, and null or empty text shows blank. A
            // missing point value shows "0" and a missing time shows nothing.
            binding.des.text = if (pointDetail.record_detail?.isEmpty() == false) Html.fromHtml(pointDetail.record_detail) else ""
            binding.points.text = pointDetail.record_point?:"0"
            binding.time.text = pointDetail.hms?:""
        }
    }
}}
