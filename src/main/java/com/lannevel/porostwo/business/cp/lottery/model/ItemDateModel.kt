/*
 * Holds a single timestamp, shown as a month-day row by LanvaNorTimeViewHolder.
 */
package com.lannevel.porostwo.business.cp.lottery.model

import com.lannevel.poros.entity.BaseBean

class ItemDateModel(
        val createTime: Long
) : BaseBean()
