/*
 * Four lifecycle hooks with no default bodies; BaseCloudTalteTorService implements all four.
 */
package com.lannevel.lib.avchat.cloud.rtc

interface RtcEventListener {
    fun onJoinSuccess()

    fun onLeaveRoom()

    fun onUserJoined2(uid:String)

    fun onConnectionLost()
}
