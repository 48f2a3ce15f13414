/*
 * Describes one reward entry: Gson maps the snake_case keys item_type and level_text, and the
 * other fields bind by name.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class WealthLevelRewardItemInfo(
    val icon: String? = null,
    val locked: Boolean = false,
    @SerializedName("item_type")
    val itemType: Int = 0,
    val title: String? = null,
    val subtitle: String? = null,
    @SerializedName("level_text")
    val levelText: String? = null
):BaseBean()
