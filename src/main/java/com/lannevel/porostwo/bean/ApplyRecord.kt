package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Equality compares duration, rank and picture URL; duration defaults to 0.
 */
data class ApplyRecord(
    @o000OO_2("on_mic_duration")
    var onMicDuration: Int = 0,
    @o000OO_2("game_rank")
    var gameRank: String? = null,
    @o000OO_2("home_pic_url")
    var gameHomeUrl: String? = null
) : BaseBean()
