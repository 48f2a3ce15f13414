/*
 * Data holder for a store listing: item count, default password, goods.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyStoreInfo(
    var total_count :Int = 0,
    var default_password :String = "",
    var goods_list: MutableList<FamilyStoreGoodBean>? = null) : BaseBean()
