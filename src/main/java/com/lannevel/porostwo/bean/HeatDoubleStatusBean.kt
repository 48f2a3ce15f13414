/*
 * Mutable holder for display strings, an active flag and expiry values.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * Every property has a default, so it can be built empty: nulls, false and 0L.
 */
data class HeatDoubleStatusBean(
    var tip: String? = null,
    var hint: String? = null,
    var icon: String? = null,
    var double_icon: String? = null,
    var active: Boolean = false,
    var ttl_seconds: Long = 0L,
    var expire_at: String? = null,
    var expire_text: String? = null
) : BaseBean()
