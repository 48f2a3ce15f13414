package com.lannevel.lib.avchat.netease.player.sdk.model

/** How the live player buffers: the value is the SDK's buffer strategy code. */
enum class VideoBufferStrategy(val value: Int) {
    LOW_LATENCY(0),
    ANTI_JITTER(1),
    FAST(2)
}
