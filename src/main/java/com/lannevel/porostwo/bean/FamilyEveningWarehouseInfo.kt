/*
 * Carries today's game name, a short rule text and a list of pool items, and each of them is empty
 * by default.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningWarehouseInfo(
    val today_game_name: String = "",
    val rule_brief: String = "",
    val pools: List<FamilyEveningWarehousePoolItem> = emptyList()
) : BaseBean()
