/*
 * Shows pack items in a six-span grid where full rows hold three items of two spans each. Leftover
 * items in the last row are widened so that row is still filled. The span lookup and the padding
 * helpers read mData.size each time they run, so they follow whatever list is currently bound.
 */
package com.lannevel.porostwo.business.main.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.poros.databinding.ItemActiveCommonBinding
import com.lannevel.porostwo.base.ActivePackBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class ActiveCommonListView : SimpleRecyclerView<ActivePackBean, ItemActiveCommonBinding> {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemActiveCommonBinding, data: ActivePackBean, i: Int
    ) {
        itemViewBinding.ivIcon.loadImage(data.item_url)
        itemViewBinding.tvTypeName.isVisible = !data.item_type_name.isNullOrEmpty()
        itemViewBinding.tvTypeName.text = data.item_type_name
        // The day badge and its count appear only for a positive day count, and null counts as 0;
        // the coin icon and value below follow the same rule.
        itemViewBinding.ivDayNum.isVisible = (data.item_unit_days ?: 0) > 0
        itemViewBinding.tvDayNum.isVisible = (data.item_unit_days ?: 0) > 0
        itemViewBinding.tvDayNum.text = data.item_unit_days.toString() + "天"
        itemViewBinding.tvName.text = data.item_name
        itemViewBinding.ivCoinIcon.isVisible = (data.item_value ?: 0) > 0
        itemViewBinding.tvCoinNum.isVisible = (data.item_value ?: 0) > 0
        itemViewBinding.tvCoinNum.text = data.item_value.toString()

        // With exactly two leftover items, the second-last gets 20dp of left padding and the last
        // 20dp of right padding. Every other item has its padding cleared, because recycled item
        // views keep their old padding.
        if (isSecondLastItem(i)) {
            itemViewBinding.root.setPadding(20.dpToPxInt(), 0, 0, 0)
        } else if (isLastItem(i)) {
            itemViewBinding.root.setPadding(0, 0, 20.dpToPxInt(), 0)
        } else {
            itemViewBinding.root.setPadding(0, 0, 0, 0)
        }
    }

    /**
     * These must stay above the init block: Kotlin runs property initializers and init blocks in
     * declaration order, and init uses them.
     */
    private val spanCount = 6
    private val rowSize = 3

    init {
        mBinding.emptyLayout.isVisible = false
        // A null item animator turns off add, remove and change animations for the list.
        mBinding.listView.itemAnimator = null
        val gridLayoutManager = GridLayoutManager(context, spanCount)
        gridLayoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Example: with 5 items, row is 1 and 2 are left over, so positions 0–2 take 2
                // spans each and positions 3 and 4 take 3 each. With 4 items, the last one takes
                // all 6.
                val count = mData.size
                val row = count / rowSize

                val fullLastRowCount = count - ((row) * rowSize)
                if (position >= row * rowSize) {
                    when (fullLastRowCount) {
                        // When the count is a multiple of three, no valid position reaches this
                        // branch, so this case returns the same span as the default.
                        0 -> {
                            return 2
                        }

                        1 -> {
                            return spanCount
                        }

                        2 -> {
                            return 3
                        }

                        else -> {}
                    }
                }
                return 2
            }
        }
        mBinding.listView.layoutManager = gridLayoutManager

    }

    /**
     * True only when two items are left over and i is the first of them.
     */
    private fun isSecondLastItem(i: Int): Boolean {
        return mData.size % rowSize == 2 && i == mData.size - 2
    }

    private fun isLastItem(i: Int): Boolean {
        return mData.size % rowSize == 2 && i == mData.size - 1
    }
}
