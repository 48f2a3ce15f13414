package com.lannevel.lib.avchat.cloud.rtc

import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import java.io.File

/**
 * This combines media control with join and leave events, so an implementation must also provide
 * the four RtcEventListener methods.
 */
interface TalteTorService : RtcMediaController, RtcEventListener {
    fun removeEnterRoomCallback(channelId: String?)

    fun isAnchor(roomId: String?): Boolean

    fun setMediaConfig(rtctype :JQSDKType, height: Int, width: Int, bitRate: Int, frameRate: Int)

    /**
     * The outcome is reported only through the callback, as an error code, a message and an extras
     * string.
     */
    fun joinRoomWithSwitch(   sdktype :JQSDKType,
                              roomId: String,
                              sign:String,
                              role: JQRtcRole,
                              publishStream: Boolean,
                              fortuneBarrage: (errorCode: Int, errorMessage: String?, extras: String?) -> Unit)

    fun reconnectRoom(roomId:String,
                      sandboxConfigUrl: String,
                      publishStream :Boolean,
                      needClean: Boolean,
                      rtcType :JQRTCSwitchType,
                      callback: (errorCode: Int, errorMessage: String?, extras: String?) -> Unit)

    /**
     * Moves from roomId to switchToRoomId. type names the source and target pair.
     */
    public fun switchRoomType(roomId:String,
                              switchToRoomId: String,
                              role:JQRtcRole,
                              muteStream:Boolean,
                              type :JQRTCSwitchType,
                              fortuneBarrage: (errorCode: Int, errorMessage: String?, extras: String?) -> Unit
    )

    fun registerAudioFrameCallback(cal: AudioFrameCallback?)

    fun isInRoom() : Boolean

    fun setVolume(volume: Int)

    public fun setAudioProfile(profile:Int)

    public fun enableAiNoise(enable: Boolean, config: AiNoiseConfig)

    public fun muteLocalAudio(mute:Boolean)

    fun muteRemoteAudio(mute: Boolean)

    fun leaveRoom()

    fun isPublishing(): Boolean

    fun isAudioReceiving(): Boolean

    fun setStatusListener(param: Function2<Int, String?, Unit>)

    public fun addStatusCallback(id: String, param: Function2<Int, String?, Unit>
    )

    public val isLocalAudioMuted: Boolean

    /**
     * This is nullable, so callers must handle a missing quality value.
     */
    public fun getNetworkQuality(): Int?

    fun joinRoomWithSdk(
       sdkType : JQSDKType,
       channel: String,
       userId: String,
       role: JQRtcRole,
       listener: (code: Int, msg: String?, obj: String?) -> Unit
    )

    /**
     * roomId may be null while roomId2 is non-null. Use roomId2 where a String is required.
     */
    val roomId: String?

    val roomId2: String

    fun getRtcEngine(): RtcConfig

    fun setRtcEngine(rtcConfig: RtcConfig)

    public fun getLogFile():File

    public fun adjustUserVolume(uid:String,volume:Int)

    public fun getMusicVolume():Int?

    public fun addRtcCallback(callbackId:String,cal: RtcEventCallback)

    public fun removeRtcCallback(callbackId:String)

    public fun updateToken(roomId:String,sign:String,account:String)

    public fun pushAudioFrame(bytes: ByteArray)

    public fun startReceiveAudioFrame()

    public fun pauseAudio()

    public fun setAudioScenario(i:Int)

    public fun destroy()

}
