/*
 * Pairs total and accomplished counts with a nullable list of reward items.
 */
package com.lannevel.poros.entity

data class WealthLevelRewardsInfo(
    val total: Int = 0,
    val accomplished: Int = 0,
    val items: List<WealthLevelRewardItemInfo>? = null
):BaseBean()
