package com.lannevel.porostwo.base

import com.lannevel.poros.entity.BaseBean

/**
 * Activity配置
 */

class ActiveCommonBean(val activity_id: Int? = null,
                       val has_buy: Boolean? = null,
                       val pack_list: List<ActivePackBean>? = null,
                       val pack_price: String? = null
) : BaseBean()
