/*
 * Result of a hug action; property names double as JSON keys.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class CPHugBean : BaseBean() {
    var success = false
    var title: String? = null
    var text: String? = null
    var progress = 0
}
