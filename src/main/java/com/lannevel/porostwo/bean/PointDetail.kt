/*
 * One points record: detail text, type code, point amount as text, an id defaulting to empty, and
 * hms, ymd and tempTime strings.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class PointDetail : BaseBean() {
    var record_detail: String? = null
    var type: Int = 0
    var record_point: String? = null
    var _id: String? = ""
    var hms: String? = null
    var ymd: String? = null
    var tempTime: String? = null
}
