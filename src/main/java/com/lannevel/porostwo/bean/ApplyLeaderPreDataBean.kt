package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * As a data class, equality and copy cover all four constructor properties, record included.
 */
data class ApplyLeaderPreDataBean(
    var status: String? = null,
    @o000OO_2("total_on_mic_duration")
    var totalOnMicDuration: Int = 0,
    @o000OO_2("game_rank_list")
    var gameRankList: List<String>? = null,
    var record: ApplyRecord? = null,
) : BaseBean()
