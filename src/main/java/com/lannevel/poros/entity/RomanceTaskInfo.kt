/*
 * Romance task level and tip, with an optional romance-value reward tip.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class RomanceTaskInfo(
    val level: Int,
    val tip: String,
    // 恋爱值奖励提示
    @SerializedName("reward_tip")
    val rewardsTip: String?
) : BaseBean()
