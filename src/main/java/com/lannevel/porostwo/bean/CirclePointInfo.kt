/*
 * Holds one point record: detail, amount and time, all as strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CirclePointInfo : BaseBean() {
    var record_detail: String? = null
    var record_point: String? = null
    var datetime: String? = null
}
