package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * 游戏信息
 *
 * - [playStyle]：玩法样式列表
 */
data class WzGameInfo(
    @SerializedName("content")
    var content: List<String>?,
    @SerializedName("play_role")
    var playRole: List<String>?,
    @SerializedName("play_style")
    var playStyle: List<String>?,
    @SerializedName("rank")
    var rank: List<String>?,
    @SerializedName("zone")
    var zone: List<String>?
)
