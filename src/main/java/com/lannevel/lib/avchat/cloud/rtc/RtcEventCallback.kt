/*
 * Collects the RTC events a listener can receive, adding to the music events it inherits from
 * MusicPlayCallback. Every method has a default body, so an implementer overrides only the events
 * it cares about. BaseCloudTalteTorService keeps these callbacks in a map by caller id and calls
 * onRoomStateChanged on each of them when a user joins.
 */
package com.lannevel.lib.avchat.cloud.rtc

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

/**
 * 事件回调接口，可根据需要监听返回值
 */
interface RtcEventCallback: MusicPlayCallback {

    fun onUserStatus(roomId: Int, uid: String?, status: String?) {}

    public fun onCountdown(countdown: Int) {}

    fun onUserSpeaking(uid: String) {

    }

    /**
     * By default this forwards to onError and drops rtcType, so a listener overriding only onError
     * still sees SDK errors; overriding this method replaces that forwarding.
     */
    fun onSdkError(rtcType: JQSDKType, errorCode: Int, msg: String?) {
        onError(errorCode, msg)
    }

    fun onVolumeIndication(userVolumes: Map<String, Int>) {}

    fun onRoomStateChanged(roomId: String?) {}

    public fun onRoomInfo(code: Int, roomId: String?, exceptionId: String?, result: String?) {}

    public fun onChannelValidated(code: Int, channelId: String) {}

    fun onUserVolume(uid: String, volume: Int) {}

    fun onNetworkQualityChanged(localQuality: Int, remoteQuality: Int) {}

    fun onDebugLog(msg: String?) {}

    public fun onDisconnect(reason: Int) {}

    fun onError(code: Int, message: String?) {}

    public fun onLeaveChannel(result: Int) {}

    fun onTryToReconnect(){

    }

    public fun onWarning(code: Int, message: String?) {}

    fun onUserLeft(userId: String?) {}

    fun onMusicEnd(musicId: String) {}

    fun onMusicSei(musicId: String?, curTime: Long, totalTime: Long) {}

    fun onRtcConnectionStateChanged(state: Int, reason: Int) {}

    fun onRoomJoined(result: Int, channelId: String, uid: String, source: String) {}

    fun onConnectionStateChanged(result: Int, channelId: String) {}

    fun onStreamMuted(uid: String, reason: Int) {}

    fun onMediaEvent(mediaCode: Int, mediaTag: String?, endpoint: String?) {}

    fun onConnectStatus(uid: Int) {}

    fun onSignalStatus(uid: String?) {}

    fun onNetworkStatus(tx: Int, rx: Int) {}

    fun onAudioDeviceChanged(deviceId: Int, status: String?) {}
}
