/*
 * Binds each TableItem to one row of a four-column table: three text cells for rank, title and
 * valid days, and an image cell loaded from the prop value.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.lannevel.poros.databinding.ItemExchangeAboutGiftRewardTemplateBinding
import com.lannevel.porostwo.bean.TableItem
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class ExchangeAboutRewardListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SimpleRecyclerView<TableItem, ItemExchangeAboutGiftRewardTemplateBinding>(context, attrs, defStyleAttr) {

    override fun onBindItem(itemViewBinding: ItemExchangeAboutGiftRewardTemplateBinding, data: TableItem, position: Int) {
        itemViewBinding.apply {
            // The row height is set to 32dp on every bind, overriding the height from the layout;
            // this needs the inflated root to already have layout params.
            root.layoutParams.height = DimensionUtils.dpToPxInt(32)
            tvCell1.text = data.rank
            tvCell2.text = data.title
            tvCell3.text = data.valid_day
            ImageLoader.loadImage(ivCell4, data.prop)
            // Only the row at index 3 hides its divider line; every other index, including any
            // after it, shows the divider.
            llLine.visibility = if (position == 3) View.GONE else View.VISIBLE
        }
    }
}
