/*
 * Holds recharge payment parameters as nullable strings defaulting to null; `package` is
 * backtick-quoted because it is a Kotlin keyword.
 */
package com.lannevel.porostwo.bean

data class RechargeData(
    val appid: String? = null,
    val partnerid: String? = null,
    val prepayid: String? = null,
    val noncestr: String? = null,
    val timestamp: String? = null,
    val `package`: String? = null,
    val sign: String? = null,
    val order_string: String? = null
)
