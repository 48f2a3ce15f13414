/*
 * Renders each SecondBody as one gift template card in a list: a description, a background image,
 * the coin cap, the four column headers of its table and a nested list holding that table's rows.
 */
package com.lannevel.porostwo.business.family.dialog.tiger.template.view

import android.content.Context
import android.util.AttributeSet
import com.lannevel.poros.databinding.ItemExchangeAboutGiftTemplateBinding
import com.lannevel.porostwo.bean.SecondBody
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.widgets.SimpleRecyclerView

class ExchangeAboutListView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : SimpleRecyclerView<SecondBody, ItemExchangeAboutGiftTemplateBinding>(context, attrs, defStyleAttr) {

    override fun onBindItem(itemViewBinding: ItemExchangeAboutGiftTemplateBinding, data: SecondBody, position: Int) {
        itemViewBinding.apply {
            tvDesc.text = data.desc
            ImageLoader.loadImage(ivTitle, data.background_url)
            tvMaxCoins.text = data.max_get_coins
            // When table_header is null, the safe calls set null text on all four header views,
            // which shows them empty rather than keeping old text from a reused row.
            tvTitleRank.text = data.table_header?.rank
            tvTitle.text = data.table_header?.title
            tvTitleValidDay.text = data.table_header?.valid_day
            tvTitleProp.text = data.table_header?.prop
            // Binding of the table_body rows is handed to the nested rvRanks list; this card only
            // passes the rows through.
            rvRanks.setData(data.table_body)
        }
    }
}
