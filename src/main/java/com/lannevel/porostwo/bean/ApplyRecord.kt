/*
 * Holds one record nested in ApplyLeaderPreDataBean; note that gameHomeUrl is read from the
 * home_pic_url key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class ApplyRecord(
    @SerializedName("on_mic_duration")
    var onMicDuration: Int = 0,
    @SerializedName("game_rank")
    var gameRank: String? = null,
    @SerializedName("home_pic_url")
    var gameHomeUrl: String? = null
) : BaseBean()
