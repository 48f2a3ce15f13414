package com.lannevel.lib.avchat.cloud.rtc

// 远端统计信息：用户ID、音频卡顿率、音频卡顿总时长
data class RtcRemoteStats(
    val uid: String,
    val audioBlockRate: Int,
    val audioTotalBlockTime: Long
)
