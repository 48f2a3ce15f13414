package com.lannevel.porostwo.base

import com.lannevel.poros.entity.BaseBean

/**
 * 礼包
 */

class ActivePackBean(val item_id: String? = null,
                     val item_name: String? = null,
                     val item_url: String? = null,
                     val item_value: Int? = null,
                     val item_unit_days: Int? = null, // 金币礼包的天数
                     val item_type_name: String? = null
) : BaseBean()
