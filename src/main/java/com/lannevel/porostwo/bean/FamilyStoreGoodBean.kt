/*
 * Holds one family store item; goods_id is the only required constructor field.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyStoreGoodBean(
    var create_time: String? = null,
    var goods_desc: String? = null,
    var goods_id: String,
    var goods_name: String? = null,
    var goods_num: Int = 0,
    var goods_type: Int = 0
): BaseBean() {

    companion object {
        /**
         * Matches goods_type's default of 0.
         */
        const val GOOD_TYPE_NORMAL = 0
        const val GOOD_TYPE_PK = 1
    }
}
