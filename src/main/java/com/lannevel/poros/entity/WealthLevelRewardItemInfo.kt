package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor.
 */
data class WealthLevelRewardItemInfo(
    val icon: String? = null,
    val locked: Boolean = false,
    @o000OO_2("item_type")
    val itemType: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    @o000OO_2("level_text")
    val levelText: String? = null
):BaseBean()
