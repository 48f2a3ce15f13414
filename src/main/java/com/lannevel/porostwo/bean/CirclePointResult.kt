/*
 * A nullable list of CirclePointRelation entries plus a hint flag.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CirclePointResult : BaseBean() {
    var items: List<CirclePointRelation>? = null
    var show_hint: Boolean = false
}
