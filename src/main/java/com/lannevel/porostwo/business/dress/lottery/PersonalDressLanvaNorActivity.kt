/*
 * Shows a paged list of records fetched through PersonalDressLotteryViewModel, with
 * pull-to-refresh and load-more. onCreate wires the views, starts observing the view model's
 * LiveData and requests page 0. Refresh and every resume after the first also request page 0,
 * while load-more requests the next page. The observer hands each result to RecordAdapter together
 * with the current pageIndex, and the adapter replaces its list on page 0 and appends on later
 * pages. pageIndex is shared mutable state: the observer reads its value at delivery time, not the
 * page that was asked for.
 */
package com.lannevel.porostwo.business.dress.lottery

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPersonalDressLanvaNorBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.business.dress.lottery.PersonalDressLanvaNorActivity.Companion.ROUTER_PERSONAL_DRESS_LOTTERY_RECORD
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

@Router(path = ROUTER_PERSONAL_DRESS_LOTTERY_RECORD)
class PersonalDressLanvaNorActivity :
    BaseActivity<ActivityPersonalDressLanvaNorBinding>(),
    OnRefreshListener, OnLoadMoreListener {

    private val viewModel by lazyNone { getActivityViewModel(PersonalDressLotteryViewModel::class.java) }

    private val adapter by lazyNone {
        RecordAdapter()
    }

    override fun getPageId() = "personal_dress_lottery_record"

    /**
     * Page last requested, with 0 meaning the first page; it must be set before each request
     * because the observer and adapter read it to choose between replacing and appending.
     */
    private var pageIndex = 0

    /**
     * Lets the first onResume after onCreate skip a second load.
     */
    private var isFirstLaunch = false

    companion object {
        const val ROUTER_PERSONAL_DRESS_LOTTERY_RECORD = "/poros/personal_dress_lottery_record"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        isFirstLaunch = true
        initView()
        observeData()
        initData()
    }

    override fun onResume() {
        super.onResume()
        // The first resume follows onCreate, which has already loaded the data
        if (isFirstLaunch) {
            isFirstLaunch = false
        } else {
            // Every later resume reloads from page 0, so the list is cleared and refilled.
            initData()
        }
    }


    private fun observeData() {
        viewModel.getRecordLiveData().observe(this) { info ->
            mBinding.refreshLayout.finishRefresh()
            mBinding.refreshLayout.finishLoadMore()
            // The empty layout is shown only for an empty first page; for example, an empty page 2
            // takes the else branch and the adapter keeps the rows it already has.
            if (pageIndex == 0 && info?.lanvaNorList.isNullOrEmpty()) {
                setVisible(mBinding.emptyLayout)
                setGone(mBinding.refreshLayout)
            } else {
                setGone(mBinding.emptyLayout)
                setVisible(mBinding.refreshLayout)
                // A page-0 result replaces the list, so a list already showing rows jumps back to
                // the top.
                if (pageIndex == 0 && mBinding.rvRecord.childCount > 0) {
                    mBinding.rvRecord.scrollToPosition(0)
                }
                adapter.updateRecords(info?.lanvaNorList, pageIndex)
            }
        }
    }

    private fun initData() {
        pageIndex = 0
        viewModel.getDressLanvaNorInfo(pageIndex)
    }

    private fun initView() {
        // Pushes the header below the status bar, since needTransparent returns true.
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)
        mBinding.refreshLayout.setOnRefreshListener(this)
        mBinding.refreshLayout.setOnLoadMoreListener(this)
        mBinding.header.background = ColorDrawable(Color.TRANSPARENT)
        mBinding.rvRecord.adapter = adapter
        mBinding.rvRecord.setHasFixedSize(true)
        mBinding.rvRecord.layoutManager = LinearLayoutManager(this)
    }

    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 0
        viewModel.getDressLanvaNorInfo(pageIndex)
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // The index rises before the result arrives and stays raised even if that page comes back
        // empty; from 0, the first load-more asks for page 1.
        pageIndex++
        viewModel.getDressLanvaNorInfo(pageIndex)
    }

    override fun needTransparent(): Boolean {
        return true
    }

    inner class RecordAdapter :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
         * Holds every page loaded since the last page-0 result.
         */
        private val items = ArrayList<PersonalDressLanvaNorItemInfo>()

        @SuppressLint("NotifyDataSetChanged")
        fun updateRecords(list: List<PersonalDressLanvaNorItemInfo>?, pageIndex: Int) {
            // For example, pages 0 and 1 with 10 and 5 items give 15 rows, and a later page 0 with
            // 8 items leaves 8.
            if (pageIndex == 0) {
                items.clear()
            }
            if (!list.isNullOrEmpty()) {
                items.addAll(list)
            }
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            // Both branches give items.size.
            return if (items.isEmpty()) 0 else items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as PersonalDressLanvaNorItemView).setData(items[position])
        }

        /**
         * onBindViewHolder casts itemView to PersonalDressLanvaNorItemView, so every holder
         * must be created here with that view.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val v = PersonalDressLanvaNorItemView(parent.context).apply {
                layoutParams =
                    RecyclerView.LayoutParams(
                        RecyclerView.LayoutParams.MATCH_PARENT,
                        RecyclerView.LayoutParams.WRAP_CONTENT,
                    )
            }
            return RecordViewHolder(v)
        }

        inner class RecordViewHolder(itemView: PersonalDressLanvaNorItemView) :
            RecyclerView.ViewHolder(itemView)
    }
}
