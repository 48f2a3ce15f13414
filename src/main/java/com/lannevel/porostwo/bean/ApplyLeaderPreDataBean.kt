/*
 * Carries pre-application data whose camel-case fields map to snake_case JSON keys through
 * SerializedName; record nests an ApplyRecord.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ApplyLeaderPreDataBean(
    var status: String? = null,
    @SerializedName("total_on_mic_duration")
    var totalOnMicDuration: Int = 0,
    @SerializedName("game_rank_list")
    var gameRankList: List<String>? = null,
    var record: ApplyRecord? = null,
) : BaseBean()
