/*
 * Binds an ItemDateModel into a row that shows only the month and day of its createTime.
 */
package com.lannevel.porostwo.business.cp.lottery.viewholder

import android.content.Context
import com.lannevel.poros.databinding.ItemCpLanvaNorTimeBinding
import com.lannevel.porostwo.business.cp.lottery.model.ItemDateModel
import com.lannevel.porostwo.utils.TimeFormatter as DateUtils
import app.viewholder.BindingViewHolder
import java.lang.reflect.InvocationTargetException

class LanvaNorTimeViewHolder @Throws(IllegalAccessException::class, InvocationTargetException::class) constructor(
        context: Context
) : BindingViewHolder<ItemCpLanvaNorTimeBinding, ItemDateModel>(
        context,
        ItemCpLanvaNorTimeBinding::class.java
) {

    override fun bind(data: ItemDateModel) {
        // createTime is passed unscaled. LanvaNorViewHolder, by contrast, multiplies its value by
        // 1000 before the same formatTime call.
        binding.textDate.text = DateUtils.formatTime(data.createTime, "MM-dd")
    }

}
