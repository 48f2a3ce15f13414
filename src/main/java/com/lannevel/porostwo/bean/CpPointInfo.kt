/*
 * Wraps a nested data object that holds a count and a mutable list of point records.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CpPointInfo : BaseBean() {

    var data: DataBean? = null

    class DataBean : BaseBean() {
        var count: Int? = null
        var records: MutableList<PointInfo>? = null
    }

    /**
     * Unlike its enclosing classes, PointInfo does not extend BaseBean, and all its values are
     * strings.
     */
    class PointInfo {
        var side: String? = null
        var create_time: String? = null
        var desc: String? = null
        var point: String? = null
    }

}
