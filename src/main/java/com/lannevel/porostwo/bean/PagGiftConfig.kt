/*
 * Config entry with index, key name, max length defaulting to -1, circle flag and url; only url is
 * publicly writable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PagGiftConfig: BaseBean() {

    /**
     * 序号
     */
    var index: Int = 0
        private set

    /**
     * 表名
     */
    var key_name: String? = null
        private set

    /**
     * 最大长度
     */

    val max_len: Int = -1

    /**
     * 是否是圆
     */
    var cricle: Int = 0
        private set

    /**
     * 值
     */
    var url: String = ""

}
