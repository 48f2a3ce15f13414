/*
 * Aggregate result whose pools list holds FamilyEveningDrawTenPoolItem entries and is empty by
 * default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningDrawTenResult(
    val draw_count: Int = 0,
    val remaining_tickets: Int = 0,
    val pools: List<FamilyEveningDrawTenPoolItem> = emptyList()
) : BaseBean()
