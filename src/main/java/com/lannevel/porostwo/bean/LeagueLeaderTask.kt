/*
 * Task progress as current and total floats that default to 0, plus a subtitle and two optional
 * tick lists; ticks has no annotation, so its JSON key is its field name.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class LeagueLeaderTask(
        var ticks: List<Float>? = null,
        @SerializedName("sub_title") var subTitle: String? = null,
        @SerializedName("current_progress") var currentProgress: Float = 0.0f,
        @SerializedName("total_progress") var totalProgress: Float = 0.0f,
        @SerializedName("money_ticks") var moneyTicks: List<Float>? = null
) : BaseBean()
