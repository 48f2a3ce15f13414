/*
 * Two RTC roles, each with an integer code and a display label.
 */
package com.lannevel.lib.avchat.cloud.rtc

enum class JQRtcRole(val value: Int, val desc: String) { ANCHOR(0, "主播"), AUDIENCE(1, "观众") }
