/*
 * Shows the banquet red-packet rules as a list in which each row has text and an icon. For the
 * first three rows that have no url, a bundled mipmap icon is used, picked by row position. Every
 * other row loads its icon from the url.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemBanquetRedRuleBinding
import com.lannevel.porostwo.bean.BanquetRedRuleBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadIcon
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class BanquetRedRuleListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : SimpleRecyclerView<BanquetRedRuleBean, ItemBanquetRedRuleBinding>(context, attrs, defStyle) {

    companion object {
        /**
         * The list order matters because the row position is the index into it.
         */
        private val iconResIds = listOf(
            R.mipmap.ic_banquet_red_rule_1,
            R.mipmap.ic_banquet_red_rule_2,
            R.mipmap.ic_banquet_red_rule_3,
        )
    }

    override fun onBindItem(
        itemViewBinding: ItemBanquetRedRuleBinding, data: BanquetRedRuleBean, position: Int
    ) {
        itemViewBinding.textView.text = data.text
        // Example: row 1 with an empty url shows ic_banquet_red_rule_2; row 0 with a url loads
        // that url; row 3 with no url still goes to loadIcon.
        if (position < iconResIds.size && data.url.isNullOrEmpty()) {
            itemViewBinding.iconView.setImageResource(iconResIds[position])
        } else {
            itemViewBinding.iconView.loadIcon(data.url)
        }

    }
}
