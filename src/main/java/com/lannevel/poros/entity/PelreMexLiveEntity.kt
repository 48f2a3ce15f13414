package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * Description: 家族派对直播间实体
 */
data class PelreMexLiveEntity(
    @SerializedName("run_water")
    val runWater: List<PelreMexLiveJournalBean>,
    @SerializedName("kin_list")
    val kinList: List<PelreMexLiveKinBean>,
    @SerializedName("rank_list")
    val rankList: List<PelreMexLiveRankBean>
    ): BaseBean()
