package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * 筛选项
 *
 * - [mode]：游戏类型
 * - [rank]：段位列表
 * - [zone]：大区列表
 * - [playRole]：位置列表
 */
data class WzChoices(
    @SerializedName("play_role")
    var playRole: List<String>?,
    @SerializedName("mode")
    var mode: List<String>?,
    @SerializedName("rank")
    var rank: List<String>?,
    @SerializedName("rank_mode")
    var rankMode: List<String>?,
    @SerializedName("zone")
    var zone: List<String>?
)
