/*
 * Gives RTC engine back-ends a shared base holding the current user, room, token, role, publishing
 * and receiving flags, plus two thread-safe registries: event callbacks keyed by caller id and
 * enter-room callbacks keyed by room id. Subclasses implement the engine calls such as joining,
 * mixing, volume and muting, and change the shared flags through the protected setters. The
 * RtcEventListener hooks keep that state in step: a join success turns publishing on, leaving the
 * room resets it, and a lost connection routes to onStop. addRtcCallback hands each new callback
 * to the subclass through onRtcCallbackAdded.
 */
package com.lannevel.lib.avchat.cloud.rtc

import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import app.cloud.log.Reporter
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

abstract class BaseCloudTalteTorService : TalteTorListener, RtcEventListener {
    protected var audioFrameCallback: AudioFrameCallback? = null
    var userId: String? = null
        protected set
    protected var role: JQRtcRole? = null
    var roomId: String? = null
        protected set
    protected var token: String? = null
    /**
     * Starts false; in this class only onJoinSuccess sets it, to true; subclasses change it
     * through setPublishingEnabled.
     */
    private var publishing = false
    /**
     * Starts true and changes only through setAudioReceivingEnabled.
     */
    private var audioReceiving = true
    /**
     * Never written in this class; getNetworkQuality returns it, so it reads null until a subclass
     * stores a value.
     */
    protected var lastNetworkQuality: Int? = null
    var joinCallback: ((errorCode: Int, errorMessage: String?, response: String?) -> Unit)? =
        null
    var statusCallback: Function2<Int, String?, Unit>? = null
    /**
     * Registering the same callbackId again replaces the earlier callback.
     */
    protected val rtcCallbacks = ConcurrentHashMap<String, RtcEventCallback>()
    /**
     * Emptied by onLeaveRoom; entries are added by subclasses.
     */
    protected val musicIds = CopyOnWriteArraySet<String>()
    /**
     * Holds one callback per room id; a later registration for the same room replaces the earlier
     * one.
     */
    private val enterRoomCallbacks: ConcurrentHashMap<String, (errorCode: Int, errorMessage: String?, response: String?) -> Unit> =
        ConcurrentHashMap()
    abstract fun updateRoomInfo(roomId: String, token: String, userId: String, publishStream: Boolean)
    fun removeEnterRoomCallback(channelId: String?) {
        Reporter.log("BaseCloudTalteTorService removeEnterRoomCallback roomId$channelId")
        // A null id must not reach ConcurrentHashMap.remove, which throws on null keys; empty ids
        // are skipped too.
        if (channelId.isNullOrEmpty()) {
            return
        }
        enterRoomCallbacks.remove(channelId)
    }

    override fun onStart() {}
    override fun onStop(){

    }
    /**
     * The roomId argument is not consulted; the answer depends only on the role last stored.
     */
    open fun isAnchor(roomId: String?): Boolean {
        return role != null && role === JQRtcRole.ANCHOR
    }

    /**
     * 按房间号注册进房回调
     */
    fun addEnterRoomCallback(
        url: String?,
        fortuneBarrage: ((errorCode: Int, errorMessage: String?, response: String?) -> Unit)?
    ) {
        Reporter.log("BaseCloudTalteTorService addEnterRoomCallback roomId $url")
        // ConcurrentHashMap rejects null keys and values, so an incomplete registration is
        // silently ignored instead of throwing.
        if (url.isNullOrEmpty() || fortuneBarrage == null) {
            return
        }
        enterRoomCallbacks[url] = fortuneBarrage
    }

    //设置回调
    fun addRtcCallback(callbackId: String, callback: RtcEventCallback) {
        Reporter.log("BaseCloudTalteTorService addRtcCallback callbackId$callbackId")
        rtcCallbacks[callbackId] = callback
        // The callback is already stored when onRtcCallbackAdded runs, so the subclass finds it in
        // rtcCallbacks.
        onRtcCallbackAdded(callback)
    }
    fun removeRtcCallback(callbackId: String) {
        Reporter.log("BaseCloudTalteTorService removeRtcCallback callbackId$callbackId")
        // Removing an unknown id changes nothing.
        if (rtcCallbacks.containsKey(callbackId)) {
            rtcCallbacks.remove(callbackId)
        }
    }

    fun getEnterRoomCallback( url: String?): Function3<Int, String?, String?, Unit>? {
        return if (url.isNullOrEmpty()) null else enterRoomCallbacks[url]
    }

    override fun onStateChanged(state: Int) {

    }

    fun getNetworkQuality(): Int? = lastNetworkQuality

    override fun onJoinSuccess() {
        setPublishingEnabled(true)
    }

    /** Forgets the rooms, enter-room callbacks and role of the last session. */
    override fun onLeaveRoom() {
        musicIds.clear()
        enterRoomCallbacks.clear()
        // With role null, isAnchor returns false until setAnchorRole(true, ...) or a subclass sets
        // a role again.
        role = null
    }

    override fun onUserJoined2(uid: String) {
        // Passes the joining user's uid into the argument that RtcEventCallback names roomId;
        // callbacks run in map iteration order, not registration order.
        rtcCallbacks.forEach { it.value.onRoomStateChanged(uid) }
    }

    override fun onConnectionLost() {
        // onStop is empty here, so only a subclass that overrides it reacts to a lost connection.
        onStop()
    }

    open fun stopReceiveAudioFrame() {
        Reporter.log("BaseCloudTalteTorService stopReceiveAudioFrame")
        audioFrameCallback = null
    }


    /**
     * Passing false leaves the role as it was rather than switching to AUDIENCE.
     */
    open fun setAnchorRole(isAnchor: Boolean, publishStream: Boolean) {
        if (isAnchor) {
            role = JQRtcRole.ANCHOR
        }
    }
    /**
     * Called by addRtcCallback after the callback is stored.
     */
    protected abstract fun onRtcCallbackAdded(callback: RtcEventCallback)
    abstract fun getAudioVolume(): Int
    abstract fun setAudioMixingVolume(volume: Int)
    abstract fun isAudioFrameReady(): Boolean
    abstract fun startMixing(url: String)
    abstract fun pauseMixing()
    abstract fun resumeMixing()
    abstract fun stopMixing()
    abstract fun setAudioMute(enable: Boolean)

    //初始进房
    abstract fun joinRoom(
        roomId: String,
        token: String?,
        userId: String,
        role: JQRtcRole,
        publishStream: Boolean,
        callback:Function3<Int, String?, String?, Unit>?
    )

    abstract fun enterRoom(
        roomId: String,
        token: String?,
        userId: String,
        role: JQRtcRole,
        callback: Function3<Int, String?, String?, Unit>?
    )

    abstract fun setVolume(volume: Int)
    abstract fun setAudioScenario(i: Int)
    abstract fun setAudioFrameObserver2(cal: AudioFrameCallback?)

    open fun isPublishing(): Boolean {
        return publishing
    }

    /**
     * Reads the field directly, so a subclass overriding isPublishing does not change what this
     * returns.
     */
    protected fun isPublishingEnabled(): Boolean {
        return publishing
    }

    protected fun setPublishingEnabled(isPublishing: Boolean) {
        publishing = isPublishing
    }

    open fun isAudioReceiving(): Boolean {
        return audioReceiving
    }

    /**
     * Reads the field directly, so overriding isAudioReceiving does not affect it.
     */
    protected fun isAudioReceivingEnabled(): Boolean {
        return audioReceiving
    }

    protected fun setAudioReceivingEnabled(isReceiving: Boolean) {
        audioReceiving = isReceiving
    }

    protected fun currentRoomId(): String? {
        return roomId
    }

    abstract fun getPlayoutVolume(): Int
    abstract fun setLogLevel(i: Int)
    abstract fun registerStatusCallback(param: Function2<Int, String?, Unit>?)
    //返回当前进房状态
    abstract fun isInRoom(): Boolean
    abstract fun adjustUserVolume(peer: String, volume: Int)
    abstract fun muteRemoteStream(muteStream: Boolean)
    abstract fun enableAiNoise(enable: Boolean, config: AiNoiseConfig?)
    abstract fun setAudioProfile(profile: Int)
    abstract fun muteLocalStream(muteAudio: Boolean, muteVideo: Boolean)
    abstract fun muteLocalAudio(mute: Boolean)
    abstract fun isLocalAudioMuted(): Boolean
    abstract fun setClientRole(role: Int)
    abstract fun setCaptureMode(captureMode: Int)
    /**
     * Passing false leaves the role unchanged; neither role setter ever clears it.
     */
    open fun setAudienceRole(isAudience: Boolean, publishStream: Boolean) {
        if (isAudience) {
            role = JQRtcRole.AUDIENCE
        }
    }
    companion object
}
