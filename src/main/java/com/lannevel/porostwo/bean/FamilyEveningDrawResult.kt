/*
 * Holds immutable result fields that default to zero, empty or false, so construction needs no
 * arguments.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningDrawResult(
    val pool_type: Int = 0,
    val pool_name: String = "",
    val display_coin: Int = 0,
    val duplicate: Boolean = false,
    val remaining_tickets: Int = 0
) : BaseBean()
