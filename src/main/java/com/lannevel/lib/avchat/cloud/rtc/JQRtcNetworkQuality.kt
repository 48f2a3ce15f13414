/*
 * Network quality levels coded 0 to 6; fromValue maps a code back to its level.
 */
package com.lannevel.lib.avchat.cloud.rtc

enum class JQRtcNetworkQuality(val value: Int) { QUALITY_UNKNOWN(0x0000), QUALITY_EXCELLENT(0x0001), QUALITY_GOOD(0x0002), QUALITY_POOR(0x0003), QUALITY_BAD(0x0004), QUALITY_VERY_BAD(0x0005), QUALITY_DOWN(0x0006) }
