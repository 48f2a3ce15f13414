/*
 * Data holder for one pool's type, name, coin total and its decoration rewards, both as ids and
 * full objects.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyEveningWarehousePoolItem(
    val pool_type: Int = 0,
    val pool_name: String = "",
    val total_coin: Int = 0,
    val decorate_reward_ids: List<Int> = emptyList(),
    val decorate_rewards: List<FamilyEveningDecorateReward> = emptyList()
) : BaseBean()
