/*
 * Binds one fixed-size cell, 36dp wide and 54dp tall, of a list of daily intimacy values. The
 * score and date strings from FriendIntimateItem are copied unchanged into their labels.
 */
package com.lannevel.porostwo.business.intimate.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.databinding.ItemIntimateValueBinding
import com.lannevel.porostwo.bean.FriendIntimateItem
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class IntimateValuesListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SimpleRecyclerView<FriendIntimateItem, ItemIntimateValueBinding>(context, attrs, defStyleAttr) {
    override fun onBindItem(
        itemViewBinding: ItemIntimateValueBinding,
        data: FriendIntimateItem,
        position: Int
    ) {
        // Both dimensions are overwritten on every bind, so the size set in the item layout does
        // not affect how the cell is shown.
        itemViewBinding.root.layoutParams.height = DensityUtils.dpToPxInt(54)
        itemViewBinding.root.layoutParams.width = DensityUtils.dpToPxInt(36)
        itemViewBinding.tvValue.text = data.score
        itemViewBinding.tvDate.text = data.date
    }
}
