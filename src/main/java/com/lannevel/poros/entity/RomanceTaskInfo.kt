package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * rewardsTip may be null, while level and tip are always required.
 */
data class RomanceTaskInfo(
    val level: Int,
    val tip: String,
    // 恋爱值奖励提示
    @o000OO_2("reward_tip")
    val rewardsTip: String?
) : BaseBean()
