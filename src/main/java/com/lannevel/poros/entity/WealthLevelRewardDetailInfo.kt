package com.lannevel.poros.entity

import com.alibaba.fastjson.annotation.JSONField

/**
 * The three snake_case JSON keys map onto camelCase properties; name and icon keep their own
 * names.
 */
data class WealthLevelRewardDetailInfo(
    @JSONField(name = "reward_type")
    var rewardType: Int = 0,
    @JSONField(name = "sub_type")
    var subType: String? = null,
    @JSONField(name = "reward_id")
    var rewardId: String? = null,
    var name: String? = null,
    var icon: String? = null
):BaseBean() {
    // Labels the fields by their JSON-style names rather than the property names
    override fun toString(): String =
        "WealthLevelRewardDetailInfo(reward_type=$rewardType, sub_type=$subType, id=$rewardId, name=$name, icon=$icon)"
}
