/*
 * Groups a wealth-level screen's description, user block, progress block and rewards block, all
 * optional.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class WealthLevelInfo(
    val desc: String? = null,
    @SerializedName("user_info")
    val userInfo: WealthLevelUserInfo? = null,
    @SerializedName("progress_info")
    val progressInfo: WealthLevelProgressInfo? = null,
    @SerializedName("rewards")
    val rewardsInfo: WealthLevelRewardsInfo? = null
) : BaseBean()
