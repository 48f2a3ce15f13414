/*
 * Lists party records for a family team. On create the list and back button are set up, then the
 * records observer is attached, and only then is loadRecords called, so results arrive at a ready
 * observer. Each emission replaces the adapter's whole list and shows the empty-state text when
 * the list is null or empty. Every row is bound by PelreMexRecordItemViewHolder with the team id
 * as its source, and rows are spaced by a 12dp top offset.
 */
package com.lannevel.porostwo.business.family.party

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.databinding.ActivityPelreMexRecordBinding
import com.lannevel.poros.entity.PelreMexRecordBean
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.family.party.holder.PelreMexRecordItemViewHolder
import com.lannevel.porostwo.widgets.setClickListener
import com.lannevel.base.ext.lazyNone
import app.extras.extraDelegateWithDefault
import pelremex.PelreMexViewModel

@Router(path = "/poros/family_party_record")
class PelreMexRecordActivity : BaseActivity<ActivityPelreMexRecordBinding>() {

    /**
     * An empty string default is passed to loadRecords and to every row holder's source.
     */
    val familyTeamId by extraDelegateWithDefault("familyTeamId", "")
    private val viewModel: PelreMexViewModel by lazy {
        getActivityViewModel(PelreMexViewModel::class.java)
    }

    /**
     * Built on first use, when initView attaches it to the list.
     */
    private val adapter by lazyNone {
        RecordAdapter()
    }

    override fun getPageId(): String {
        return "family_party_record"
    }

    override fun needTransparent(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
        // Runs after initData, so the observer already exists when data is requested.
        viewModel.loadRecords(familyTeamId)
    }

    private fun initData() {
        viewModel.records.observe(this) {
            // A null or empty result shows the empty text, and orEmpty gives the adapter an empty
            // list instead of null.
            mBinding.emptyTv.visibility = if (it.isNullOrEmpty()) View.VISIBLE else View.GONE
            adapter.setItems(it.orEmpty())
        }
    }


    private fun initView() {
        BarUtils.addMarginTopEqualStatusBarHeight(mBinding.header)
        mBinding.rv.adapter = adapter
        mBinding.rv.layoutManager = LinearLayoutManager(this)
        mBinding.header.iconView.setClickListener {
            finish()
        }
        mBinding.rv.addItemDecoration(RecordItemDecoration())
    }

    inner class RecordAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val items = mutableListOf<PelreMexRecordBean>()

        fun setItems(new: List<PelreMexRecordBean>) {
            items.clear()
            items.addAll(new)
            // The whole list is replaced, so every row is redrawn.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int {
            return if (items.isEmpty()) 0 else items.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates this type, so every holder passes the check.
            if (holder is PelreMexRecordItemViewHolder) {
                // Assigned before bind on each bind, so a recycled holder always has the current
                // team id.
                holder.source = familyTeamId
                holder.bind(items[position])
            }
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // There is only one row type, so viewType is ignored.
            return PelreMexRecordItemViewHolder(parent.context)
        }
    }

    class RecordItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            super.getItemOffsets(outRect, view, parent, state)
            // The 12dp gap is added above every row, including the first.
            outRect.top = SizeUtils.dp2px(12f)
        }
    }
}
