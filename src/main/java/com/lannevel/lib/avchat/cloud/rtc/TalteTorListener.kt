/*
 * Three engine lifecycle hooks with empty defaults; BaseCloudTalteTorService overrides all three,
 * still empty.
 */
package com.lannevel.lib.avchat.cloud.rtc

interface TalteTorListener {
    fun onStateChanged(state: Int) {}
    fun onStart(){}
    fun onStop(){}
}
