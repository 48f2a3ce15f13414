/*
 * Linear search of JQRtcNetworkQuality by code; an unknown code such as 7 returns null.
 */
package com.lannevel.lib.avchat.cloud.rtc

fun fromValue(value: Int): JQRtcNetworkQuality? {
    for (networkQuality in JQRtcNetworkQuality.values()) {
        if (networkQuality.value == value) {
            return networkQuality
        }
    }
    return null
}
