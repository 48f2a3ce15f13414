/*
 * Result bean: optional score change, plus circle status and seconds defaulting to zero.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class CpLoveValueEndSubmit(
    var delta_score: Double? = null,
    var circle_status: Int = 0,
    var seconds: Int = 0
) : BaseBean()
