/*
 * Defines the service contract callers use. It joins the media controller and the lifecycle
 * listener, and adds room entry, switching and exit, seat changes, audio-frame streaming, callback
 * registration, volume and mute control, recording and engine configuration. Room operations
 * return nothing and report their outcome through the lambdas passed in, as an error code, message
 * and extra string.
 */
package com.lannevel.lib.avchat.cloud.rtc

import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import java.io.File

/**
 * BaseCloudTalteTorService shares many of these signatures, such as isAnchor, addRtcCallback and
 * removeEnterRoomCallback, but does not declare this interface.
 */
interface TalteTorService : RtcMediaController, RtcEventListener {
    fun removeEnterRoomCallback(channelId: String?)

    fun isAnchor(roomId: String?): Boolean

    fun setMediaConfig(rtctype :JQSDKType, height: Int, width: Int, bitRate: Int, frameRate: Int)

    fun enterLantaRen(   sdktype :JQSDKType,
                              roomId: String,
                              sign:String,
                              role: JQRtcRole,
                              publishStream: Boolean,
                              fortuneBarrage: ((errorCode: Int, errorMessage: String?, extras: String?) -> Unit)?)

    /**
     * The JQRTCSwitchType value names the source and target of the switch, such as TEN_TO_NE.
     */
    fun switchLantaRen(roomId:String,
                      sandboxConfigUrl: String,
                      publishStream :Boolean,
                      needClean: Boolean,
                      rtcType :JQRTCSwitchType,
                      callback: ((errorCode: Int, errorMessage: String?, extras: String?) -> Unit)?)

    public fun switchKaraokeRoom(roomId:String,
                              switchToRoomId: String,
                              role:JQRtcRole,
                              muteStream:Boolean,
                              type :JQRTCSwitchType,
                              fortuneBarrage: ((errorCode: Int, errorMessage: String?, extras: String?) -> Unit)?
    )

    /**
     * Paired with stopReceiveAudioFrame, which ends the delivery of frames to this callback.
     */
    fun startReceiveAudioFrame(cal: AudioFrameCallback)

    fun isInRoom() : Boolean

    fun isAudioPublishing(): Boolean

    fun stopMusicMix()

    fun setVolume(volume: Int)

    public fun setAudioProfile(profile:Int)

    public fun enableAiNoise(enable: Boolean, config: AiNoiseConfig?)

    public fun enterSeat(mute:Boolean)

    fun leaveSeat(mute: Boolean)

    fun leaveRoom()

    /** Starts the cloud and local record tasks (the feedback recording) that leaveRoom finishes. */
    fun startRecordTask()

    fun isRtcServiceAudioMuted(): Boolean

    fun isAudioReceiving(): Boolean

    /**
     * The outcome comes back through the two-argument lambda as a code and message.
     */
    fun exitLantaRen(param: Function2<Int, String?, Unit>?)

    /**
     * Registers a status listener under the given id.
     */
    public fun subscribeStatus(id: String, param: Function2<Int, String?, Unit>?
    )

    public fun isLocalAudioMuted(): Boolean

    /**
     * Returns null while no quality has been recorded.
     */
    public fun getNetworkQuality(): Int?

    fun enterKaraokeRoom(
       sdkType : JQSDKType,
       channel: String,
       userId: String,
       role: JQRtcRole,
       listener: ((code: Int, msg: String?, obj: String?) -> Unit)?
    )

    /**
     * getRoomId2 may give null while getRoomId never does. Use getRoomId where a String is required.
     */
    fun getRoomId2(): String?

    fun getRoomId(): String

    /**
     * Returns null when no config is available.
     */
    fun getRtcEngine(): RtcConfig?

    fun initRtcConfig(rtcConfig: RtcConfig)

    /**
     * Returns null when there is no file to return.
     */
    public fun compressRecordFile():File?

    public fun adjustUserVolume(uid:String,volume:Int)

    public fun getMusicVolume():Int?

    public fun addRtcCallback(callbackId:String,cal: RtcEventCallback)

    public fun removeRtcCallback(callbackId:String)

    public fun updateRtcToken(roomId:String,sign:String,account:String)

    public fun pushAudioFrame(bytes: ByteArray?)

    public fun stopReceiveAudioFrame()

    public fun pauseAudio()

    public fun setVideoQuality(i:Int)

    public fun destroy()

    fun isRtcInitialized(): Boolean

    fun setRtcMode(clientRole: Int)

    fun setCaptureMode(captureMode: Int)

    fun enableEarMonitor(enable: Boolean)

    fun stopLiveStream()

    fun setPlayUrl(url: String)

    /**
     * Returns null when no uid is available.
     */
    fun getRtcUid(): Int?

}
