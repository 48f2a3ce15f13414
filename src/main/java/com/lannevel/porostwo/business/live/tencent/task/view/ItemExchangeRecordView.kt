/*
 * Item view for the simple adapter that shows one exchange record's description, creation time and
 * rmbDesc text, each copied unchanged.
 */
package com.lannevel.porostwo.business.live.tencent.task.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import com.lannevel.poros.databinding.ItemExchangePointRecordBinding
import com.lannevel.porostwo.bean.ExchangeRecordBean
import com.lannevel.base.widget.simpleadapter.item.AbsItemView

class ItemExchangeRecordView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AbsItemView<ExchangeRecordBean>(context, attrs, defStyleAttr) {

    private val binding: ItemExchangePointRecordBinding = ItemExchangePointRecordBinding.inflate(
            LayoutInflater.from(context), this, true
    )

    /**
     * Every bind overwrites all three texts, so a reused view shows nothing from its previous
     * record.
     */
    override fun onBindData(position: Int, data: ExchangeRecordBean) {
        binding.tvName.text = data.desc
        binding.tvTime.text = data.createTime
        binding.tvCoinCount.text = data.rmbDesc
    }

}
