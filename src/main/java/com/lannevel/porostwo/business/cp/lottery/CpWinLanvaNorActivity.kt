/*
 * Shows a list of lottery win records in a vertical RecyclerView backed by LanvaNorAdapter, with
 * an empty-state view used when there is nothing to show. onCreate sets up the views and then
 * subscribes to the view model's recordList before asking it to load. Each list the view model
 * publishes replaces all of the adapter's items and decides whether the empty view is visible.
 */
package com.lannevel.porostwo.business.cp.lottery

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.AcitivityCpLotteryWinRecordBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.porostwo.business.cp.lottery.CpWinLanvaNorViewModel as CpLanvaNorViewModel
import app.media.utils.AppUtils
import lanvanor.LanvaNorAdapter

@Router(path = "/poros/cp_lottery_win_record")
class CpWinLanvaNorActivity : BaseActivity<AcitivityCpLotteryWinRecordBinding>() {

    private val recordViewModel: CpLanvaNorViewModel by AppUtils.lazyNone {
        getActivityViewModel(CpLanvaNorViewModel::class.java)
    }

    override fun getPageId(): String {
        return "pro_b_cp_lottery_win_record"
    }

    // Adds 8dp of space above every record item
    private class TopSpaceDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Only the top offset is set, so the first item also gets the 8dp gap and nothing is
            // added below the last item.
            outRect.set(0, SizeUtils.dp2px(8.0f), 0, 0)
        }
    }

    private val adapter = LanvaNorAdapter()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initView must run before initData so the layout manager and adapter are attached before
        // the observer can deliver the first list.
        initView()
        initData()
    }

    private fun initData() {
        recordViewModel.recordList.observe(this) {
            // The empty view appears for both a null and an empty list. A null list still sends an
            // empty list to the adapter, so rows left from an earlier emission are cleared.
            mBinding.emptyView.llEmptyResult.visibility =
                if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(it?.toMutableList() ?: mutableListOf())
        }
        // This is called after observe is registered, so the list that loadRecords publishes
        // reaches this observer.
        recordViewModel.loadRecords()
    }

    private fun initView() {
        mBinding.recycler.layoutManager = LinearLayoutManager(this)
        mBinding.recycler.adapter = adapter
        mBinding.recycler.addItemDecoration(TopSpaceDecoration())
        mBinding.ivLeft.setClickListener { finish() }
        // The default background is cleared so that only the lottery-specific image set next is
        // visible.
        mBinding.emptyView.imageEmpty.background = null
        mBinding.emptyView.imageEmpty.setImageResource(R.drawable.no_lootery_history)
        mBinding.emptyView.pageViewEmptyText.text =
            getString(R.string.cp_profile_background_page_joy_empty_text)
    }

    override fun needTransparent() = false
}
