/*
 * Per-pool entry with a count, stored in FamilyEveningDrawTenResult.pools.
 */
package com.lannevel.porostwo.bean

data class FamilyEveningDrawTenPoolItem(
    val pool_type: Int = 0,
    val pool_name: String = "",
    val count: Int = 0,
    val display_coin: Int = 0
)
