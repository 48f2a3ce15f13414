package com.lannevel.lib.avchat.cloud.rtc

// 本地房间统计信息
data class TalteTorStats(
    val audioDownLoss: Int, // 音频下行丢包率
    val audioUpLoss: Int,   // 音频上行丢包率
    val rtt: Long,          // 往返延迟
    val totalDuration: Long // 总通话时长
)
