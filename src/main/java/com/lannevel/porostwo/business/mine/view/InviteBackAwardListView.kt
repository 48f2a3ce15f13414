/*
 * Lays out bind rewards in a 60-span grid meant for five items per row, where a short final row's
 * items are widened to share the full width. The span lookup, the padding rules in onBindItem and
 * the row-spacing decoration all read mData.size or the grid, so they stay consistent only with
 * the layout manager set in init. The empty layout is hidden and item animations are off.
 */
package com.lannevel.porostwo.business.mine.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.loadImageWithDefault
import com.lannevel.poros.databinding.ItemInviteBackAwardBinding
import com.lannevel.porostwo.bean.InviteBindAwardBean
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class InviteBackAwardListView@JvmOverloads constructor(
    context: Context, attrs: AttributeSet?=null
):SimpleRecyclerView<InviteBindAwardBean,ItemInviteBackAwardBinding>(context,attrs){
    /**
     * 60 divides evenly by 5 and by every possible remainder 1 to 4, so each row's spans sum to
     * exactly 60.
     */
    private val spanCount = 60 // 总列数
    private val itemsPerRow = 5 // 每行期望的项数

    init {
        mBinding.emptyLayout.visibility = GONE
        mBinding.listView.itemAnimator = null
        val layoutManager = GridLayoutManager(context,spanCount)
        // Example with 7 items: fullRows 1, remainder 2, fullRowCount 5; positions 0 to 4 get 12
        // spans each, positions 5 and 6 get 30 each, filling two halves.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                val totalItems = mData.size

                val fullRows = totalItems / itemsPerRow
                val remainder = totalItems % itemsPerRow

                val fullRowCount = fullRows * itemsPerRow
                // 处理剩余项的特殊情况
                if (remainder != 0 && position >= fullRowCount) {
                    // 特殊化处理：根据剩余项数调整宽度
                    val specialSpanSize = spanCount / remainder
                    return specialSpanSize
                }

                // 完整行，每项占据基准列数
                return spanCount / itemsPerRow
            }
        }
        mBinding.listView.layoutManager = layoutManager
        mBinding.listView.addItemDecoration(GridSpacingDecoration())


    }

    /**
     * Only a two-item final row is affected; these two checks mark the items that get inward
     * padding in onBindItem.
     */
    private fun isLastRowItem(position: Int): Boolean {
        val totalItems = mData.size
        return totalItems % itemsPerRow == 2 && position == totalItems - 1
    }

    private fun isSecondLastRowItem(position: Int): Boolean {
        val totalItems = mData.size
        return totalItems % itemsPerRow == 2 && position == totalItems - 2
    }
    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemInviteBackAwardBinding,
        data: InviteBindAwardBean,
        position: Int
    ) {
        itemViewBinding.ivAwardIcon.loadImageWithDefault(data.icon)
        itemViewBinding.tvTimeInfo.text = "${data.ex} 天"
        itemViewBinding.tvAwardName.text = data.name
        // The second-last item is padded on the left and the last on the right, pushing both
        // toward the middle; the else branch resets padding because recycled rows keep earlier
        // values.
        if (isSecondLastRowItem(position)){
            itemViewBinding.root.setPadding(30.dpToPxInt(),0,0,0)
        }else if (isLastRowItem(position)){
            itemViewBinding.root.setPadding(0,0,30.dpToPxInt(),0)
        }else{
            itemViewBinding.root.setPadding(0,0,0,0)
        }

    }

    internal class GridSpacingDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            val position = parent.getChildAdapterPosition(view)
            if (position == RecyclerView.NO_POSITION) return

            val layoutManager = parent.layoutManager as? GridLayoutManager ?: return
            val spanCount = layoutManager.spanCount
            val spanSizeLookup = layoutManager.spanSizeLookup
            // The span group index is the row number, so only rows after the first get the 5dp top
            // gap.
            val spanIndex = spanSizeLookup.getSpanGroupIndex(position, spanCount)


            // 行间距（只对第二行及以后设置）
            if (spanIndex > 0) {
                outRect.top = 5.dpToPxInt()
            }

        }
    }
}
