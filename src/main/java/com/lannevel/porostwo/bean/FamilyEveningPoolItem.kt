/*
 * Pool entry listed in FamilyEveningInfo.pools; unlike that container, it does not extend
 * BaseBean.
 */
package com.lannevel.porostwo.bean

data class FamilyEveningPoolItem(
    val pool_type: Int = 0,
    val pool_name: String = "",
    val display_coin: Int = 0,
    val qualifier_count: Int = 0,
    val has_qualification: Boolean = false,
    val decorate_rewards: List<FamilyEveningDecorateReward> = emptyList()
)
