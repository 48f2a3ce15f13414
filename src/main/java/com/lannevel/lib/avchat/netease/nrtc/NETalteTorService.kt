/*
 * Connects the app's cloud RTC layer to the NERtc engine singleton. initialize configures and
 * starts the engine, then registers RtcCallbackHandler for channel events, NERtcStatsHandler for
 * statistics, and an observer for captured audio frames. joinRoom, enterRoom and
 * registerStatusCallback begin a join, a channel switch or a leave, and store their callbacks;
 * onJoinChannel and onLeaveChannel resolve those callbacks later, with the state field telling
 * them which path is in progress. Engine events go out to every entry in rtcCallbacks, and mixing
 * events are posted to the main thread first. firstFrameReported and audioAuthorizeError are
 * atomic flags shared by the capture thread, role changes and error callbacks.
 */
package com.lannevel.lib.avchat.netease.nrtc

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.util.Log
import com.google.gson.Gson
import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.agora.bean.KaraokeSEIJsonData
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.rtc.AudioFrameCallback
import com.lannevel.lib.avchat.cloud.rtc.BaseCloudTalteTorService
import com.lannevel.lib.avchat.cloud.rtc.JQRtcRole
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import com.lannevel.lib.avchat.cloud.rtc.RtcRemoteStats
import com.lannevel.lib.avchat.cloud.rtc.TalteTorStats
import com.netease.lava.nertc.sdk.NERtcEx
import com.netease.lava.nertc.sdk.NERtcOption
import com.netease.lava.nertc.sdk.NERtcParameters
import com.netease.lava.nertc.sdk.NERtcUserJoinExtraInfo
import com.netease.lava.nertc.sdk.NERtcUserLeaveExtraInfo
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrame
import com.netease.lava.nertc.sdk.audio.NERtcAudioFrameObserver
import com.netease.lava.nertc.sdk.audio.NERtcAudioStreamType
import com.netease.lava.nertc.sdk.audio.NERtcCreateAudioMixingOption
import com.netease.lava.nertc.sdk.stats.NERtcAudioLayerSendStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioRecvStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioSendStats
import com.netease.lava.nertc.sdk.stats.NERtcAudioVolumeInfo
import com.netease.lava.nertc.sdk.stats.NERtcNetworkQualityInfo
import com.netease.lava.nertc.sdk.stats.NERtcStats
import com.netease.lava.nertc.sdk.video.NERtcVideoStreamType
import app.jaldatix.AudioStuckStatUtils
import com.lannevel.lib.avchat.cloud.JQCloudManager as CloudManager
import app.audio.SoundCardOptimizer
import app.cloud.log.Reporter
import debuglog.DebugLogger
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * @des 网易云音视频服务
 */
class NETalteTorService(private val context: Context) : BaseCloudTalteTorService() {

    companion object {

    }

    // 当前房间状态
    var state: NERtcState = NERtcState.NE_RTC_INIT

    /**
     * Set by enableAiNoise and read on every captured frame, where it is passed to
     * SoundCardOptimizer.isDisableAllowed.
     */
    private var aiNoiseActive: Boolean = false

    /**
     * Cleared by registerStatusCallback and by the disconnect reasons that onDisconnect handles;
     * onJoinChannel only writes it to the log.
     */
    var onMic: Boolean = false

    /**
     * A single instance: initialize registers it, and every successful onJoinChannel registers it
     * again and clears its uplink tracking.
     */
    private val statsHandler = NERtcStatsHandler()
    /**
     * Id of the song last passed to updateRoomInfo. A different id resets the mixing position, and
     * the id goes into SEI messages, progress events and end-of-music events.
     */
    private var musicId: String = ""
    private var mixingEnabled: Boolean = false
    private var accompanyUrl: String = ""
    private var originalUrl: String = ""
    /**
     * Path that updateRoomInfo actually hands to startAudioMixing. muteLocalStream switches it
     * between originalUrl and accompanyUrl, and a new music id resets it to the original.
     */
    private var currentMixUrl: String = ""
    /**
     * Last mixing timestamp reported by the engine, in milliseconds. updateRoomInfo seeks to it
     * when it restarts a track, and it is the reference for the 200 ms SEI threshold.
     */
    private var mixingPosition: Long = 0
    /**
     * Created lazily on first use. Mixing callbacks use it to reach rtcCallbacks on the main
     * thread.
     */
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var audioFrameReady: Boolean = false
    /**
     * Reset by joinRoom, enterRoom, setAnchorRole and restartLocalAudioDevice. The first captured
     * frame after a reset flips it with compareAndSet, so each reset produces exactly one
     * first-frame notification.
     */
    private val firstFrameReported = AtomicBoolean(false)
    /**
     * Set by engine error 40000 or by a failed device restart. Cleared by a join, a switch, a
     * successful restart or the first captured frame. setAnchorRole reads it to decide whether to
     * restart the capture device.
     */
    private val audioAuthorizeError = AtomicBoolean(false)

    override fun isAudioFrameReady(): Boolean {
        return audioFrameReady
    }

    /**
     * Only 0..400 inclusive reaches the engine. For example, 400 is applied, while 401 or -1 is
     * only logged as an error.
     */
    override fun setVolume(volume: Int) {
        if (volume in 0..400) {
            Reporter.log("NetEaseTalteTorService setAudioPlayoutVolume volume:" + volume)
            NERtcEx.getInstance().adjustPlaybackSignalVolume(volume)
        } else {
            Reporter.log("NetEaseTalteTorService setAudioPlayoutVolume error volume:" + volume)
        }
    }

    /**
     * True only when enable is true and config is non-null with neAiNoiseStatus true; a null
     * config always gives false.
     */
    override fun enableAiNoise(enable: Boolean, config: AiNoiseConfig?) {
        aiNoiseActive =
            enable && config?.neAiNoiseStatus == true
    }

    /**
     * Logs the isInRoom result, but the value returned comes from the base class.
     */
    override fun isPublishing(): Boolean {
        Reporter.log(
            "NetEaseTalteTorService isInTalteTor result isInTalteTor:" + isInRoom()
        )
        return super.isPublishing()
    }

    /**
     * Counts as in the room after a plain join or a completed switch. The start, fail and leave
     * states all return false.
     */
    override fun isInRoom(): Boolean {
        return state == NERtcState.NE_RTC_JOIN_SUCCESS || state == NERtcState.NE_SWITCH_CHANNEL_SUCCESS
    }

    /**
     * userId must parse as a Long; otherwise toLong throws NumberFormatException before the engine
     * is called.
     */
    override fun adjustUserVolume(userId: String, volume: Int) {
        NERtcEx.getInstance().adjustUserPlaybackSignalVolume(userId.toLong(), volume)
    }

    override fun pauseMixing() {
        NERtcEx.getInstance().pauseAudioMixing()
    }

    override fun resumeMixing() {
        NERtcEx.getInstance().resumeAudioMixing()
    }

    /**
     * The value goes unchanged to the engine's earback volume.
     */
    override fun setAudioProfile(effect: Int) {
        NERtcEx.getInstance().setEarbackVolume(effect)

    }

    // 日志里只记录token是否存在，不输出token本身
    private fun maskToken(rtcToken: String?): String {
        return if (rtcToken.isNullOrEmpty()) "" else "***"
    }

    /**
     * Only immediate failures invoke the callback here. A successful request is answered later by
     * onJoinChannel, which finds the callback through getEnterRoomCallback(token).
     */
    override fun joinRoom(
        roomId: String,
        rtcToken: String?,
        userId: String,
        role: JQRtcRole,
        muteMic: Boolean,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        DebugLogger.debug("NetEaseTalteTorService join channel rtcToken:" + maskToken(rtcToken) + " channelName:" + roomId + " uid:" + userId)
        Reporter.log(
            "NetEaseTalteTorService join channel rtcToken:" + maskToken(rtcToken) + " channelName:" + roomId + " uid:" + userId + " init"
        )
        AudioStuckStatUtils.setChannelId(roomId)
        // token carries the room being joined. onJoinChannel copies it into roomId on success and
        // uses it to find the stored callback.
        token = roomId
        // Cleared so the first captured frame in the new room notifies the callbacks again.
        firstFrameReported.set(false)
        audioAuthorizeError.set(false)
        this.userId = userId
        //记录所有进房房间的callback
        addEnterRoomCallback(roomId, callback)
        musicIds.add(roomId)

        // A null or empty token, or an empty roomId, leaves state unchanged and answers the
        // callback with -1.
        if (!rtcToken.isNullOrEmpty() && roomId.isNotEmpty()) {
            this.state = NERtcState.NE_RTC_JOIN_START
            this.role = role

            // 设置角色
            NERtcEx.getInstance().setClientRole(if (role != JQRtcRole.ANCHOR) 1 else 0)

            // Event code 100 is reported before the join. onJoinChannel later reports 101 or 102,
            // onLeaveChannel reports 103 and enterRoom reports 104.
            CloudManager.StatsReporter.reportRtcEvent(
                userId,
                roomId,
                role.value,
                100,
                "0",
                0,
                com.netease.lava.nertc.sdk.NERtc.version().versionName
            )
            try {
                Reporter.log(
                    "NetEaseTalteTorService join channel rtcToken:" + maskToken(rtcToken) + " channelName:" + roomId + " uid:" + userId + " start"
                )
                // Turns on volume indications with an interval of 800, which drives the two volume
                // callbacks in RtcCallbackHandler.
                NERtcEx.getInstance().enableAudioVolumeIndication(true, 800)
                SoundCardOptimizer.applyAll()
                // A non-numeric userId throws here; the catch block sets NE_RTC_JOIN_FAIL and
                // answers the callback with -1.
                val joinChannel =
                    NERtcEx.getInstance().joinChannel(rtcToken, roomId, userId.toLong())
                Reporter.log(
                    "NetEaseTalteTorService join channel channelName:" + roomId + " code" + joinChannel,
                    true
                )
                // A non-zero return code goes straight to the callback, but state stays
                // NE_RTC_JOIN_START.
                if (joinChannel != 0) {
                    getEnterRoomCallback(roomId)?.invoke(
                        joinChannel,
                        "ne join channel fail $joinChannel",
                        null
                    )
                }
            } catch (ex: Exception) {
                Reporter.log(
                    "NetEaseTalteTorService join channel rtcToken:" + maskToken(rtcToken) + " channelName:" + roomId + " uid:" + userId + " fail errorMsg:" + ex.message
                )
                ex.printStackTrace()
                this.state = NERtcState.NE_RTC_JOIN_FAIL
                getEnterRoomCallback(roomId)?.invoke(-1, "ne join channel fail", null)
            }
        } else {
            notifyDebugLog("enter room roomId is NullOrEmpty")
            getEnterRoomCallback(roomId)?.invoke(-1, "ne join channel fail", null)
        }
    }

    /**
     * Order matters. Receiving is enabled and the first-frame flag is cleared before the capture
     * device is touched, so the next captured frame triggers a new notification. A pending
     * authorization error triggers a full device restart; otherwise local audio is re-enabled only
     * when muteMic is set.
     */
    override fun setAnchorRole(restoreChannel: Boolean, muteMic: Boolean) {
        super.setAnchorRole(restoreChannel, muteMic)
        setAudioReceivingEnabled(true)
        firstFrameReported.set(false)
        if (restoreChannel) {
            NERtcEx.getInstance().setClientRole(0)
        }
        if (audioAuthorizeError.get()) {
            restartLocalAudioDevice()
        } else if (muteMic) {
            NERtcEx.getInstance().enableLocalAudio(true)
        }
        muteLocalAudio(false)
    }

    /**
     * Always returns the fixed value 100.
     */
    override fun getAudioVolume(): Int {
        return 100
    }

    /**
     * Plays the file locally only (sendEnabled false), looping without end (loopCount -1) from the
     * start. The engine's result is only logged.
     */
    override fun startMixing(url: String) {
        val option = NERtcCreateAudioMixingOption()
        option.path = url
        option.playbackEnabled = true
        option.playbackVolume = 100
        option.sendEnabled = false
        option.loopCount = -1
        option.startTimeStamp = 0
        if (NERtcEx.getInstance()
                .startAudioMixing(option) == 0
        ) {
            Reporter.log("播放伴音成功")
        } else {
            Reporter.log("播放伴音失败")
        }
    }

    /**
     * Despite its mixing name, this changes the recording signal volume, and only for values in
     * 0..400. For example, 250 is applied and 500 is only logged.
     */
    override fun setAudioMixingVolume(volume: Int) {
        if (volume in 0..400) {
            Reporter.log(
                "NetEaseTalteTorService setAudioCaptureVolume volume:" + volume
            )
            NERtcEx.getInstance().adjustRecordingSignalVolume(volume)
        } else {
            Reporter.log(
                "NetEaseTalteTorService setAudioCaptureVolume error volume:" + volume
            )
        }
    }

    override fun stopMixing() {
        NERtcEx.getInstance().stopAudioMixing()
    }

    /**
     * Always returns the fixed value 100.
     */
    override fun getPlayoutVolume(): Int {
        return 100
    }

    /**
     * Runs the leave sequence. The callback is stored in statusCallback, which onLeaveChannel
     * invokes when the engine confirms the leave. If leaveChannel returns non-zero, the callback
     * is invoked here with that code and cleared at once.
     */
    override fun registerStatusCallback(callback: ((Int, String?) -> Unit)?) {
        // Runs before roomId is nulled at the end, so the current room id is still available to
        // remove.
        musicIds.remove(roomId)
        setPublishingEnabled(false)
        onMic = false
        // NE_RTC_LEAVE_START does not equal NE_SWITCH_CHANNEL_START, so onLeaveChannel takes its
        // normal branch for this leave.
        state = NERtcState.NE_RTC_LEAVE_START
        // sdk回调相关
        joinCallback = null

        // 退出房间
        removeEnterRoomCallback(roomId)
        statusCallback = callback
        // A null roomId is reported as an empty string.
        CloudManager.StatsReporter.reportRtcLeaveRoom(1, roomId ?: "")
        val leaveChannel = NERtcEx.getInstance().leaveChannel()
        Reporter.log(
            "NetEaseTalteTorService leave channel request channelName:$roomId uid:$userId code$leaveChannel",
            true
        )

        if (leaveChannel != 0) {
            CloudManager.StatsReporter.reportRtcLeaveRoom(1, roomId ?: "", leaveChannel, "", "fail")
            setPublishingEnabled(false)
            state = NERtcState.NE_RTC_LEAVE_FAIL
            statusCallback?.invoke(leaveChannel, "leave channel fail")
            statusCallback = null

        }
        // Cleared whether or not the leave request succeeded, so the later onLeaveChannel log sees
        // null.
        roomId = null
        AudioStuckStatUtils.reportStuckStat()
    }

    /**
     * A callback registered after the first frame was already captured, while receiving is
     * enabled, receives the same onUserLeft(token) call the frame observer sent to earlier
     * callbacks.
     */
    override fun onRtcCallbackAdded(callback: RtcEventCallback) {
        if (firstFrameReported.get() && isAudioReceivingEnabled()) {
            callback.onUserLeft(token)
        }
    }

    /**
     * Mirrors setAnchorRole: receiving is turned off first, the role changes only when
     * leaveChannel is set, the stream is always muted, and the capture device is disabled only
     * when muteMic is set.
     */
    override fun setAudienceRole(leaveChannel: Boolean, muteMic: Boolean) {
        super.setAudienceRole(leaveChannel, muteMic)
        setAudioReceivingEnabled(false)
        if (leaveChannel) {
            NERtcEx.getInstance().setClientRole(1)
        }
        muteLocalAudio(true)
        if (muteMic) {
            NERtcEx.getInstance().enableLocalAudio(false)
        }
    }

    // 注册本地采集音频帧监听，首帧通知业务层并把音频数据转发给音频回调
    private fun registerAudioFrameObserver() {
        // The frame format is applied before the observer is installed, and both results must be 0
        // for audioFrameReady to become true.
        val formatResult = SoundCardOptimizer.applyRecordingFrameFormat()
        val observerResult = NERtcEx.getInstance().setAudioFrameObserver(object : AudioFrameObserverAdapter() {
            override fun onRecordFrame(frame: NERtcAudioFrame?) {
                // Frames are dropped while receiving is disabled. firstFrameReported stays false
                // in that case, so the first frame after re-enabling still triggers the
                // notification.
                if (!isAudioReceivingEnabled() || frame == null) {
                    return
                }
                // compareAndSet allows only one frame to notify callbacks per reset, even if
                // frames arrive concurrently.
                if (firstFrameReported.compareAndSet(false, true)) {
                    audioAuthorizeError.set(false)
                    Reporter.log(
                        "NetEaseTalteTorService first local audio frame, roomId=$token, sampleRate=${frame.format.sampleRate}, channels=${frame.format.channels}, samplesPerChannel=${frame.format.samplesPerChannel}",
                        true
                    )
                    rtcCallbacks.forEach { it.value.onUserLeft(token) }
                }
                val audioBuffer = frame.data
                // Copies the frame's remaining bytes into a new array with a relative bulk get;
                // the callback receives both the copy and the original buffer.
                val arr = ByteArray(audioBuffer.remaining())
                audioBuffer[arr]
                audioFrameCallback?.onAudioFrame(
                    arr,
                    audioBuffer,
                    frame.format.sampleRate,
                    frame.format.channels,
                    frame.format.samplesPerChannel,
                    SoundCardOptimizer.isDisableAllowed(aiNoiseActive)
                )
            }
        })
        // For example, a format result of 0 with an observer result of -1 leaves the service
        // reporting not ready.
        audioFrameReady = formatResult == 0 && observerResult == 0
        // The second argument is true exactly when registration did not produce a ready state.
        Reporter.log("NetEaseTalteTorService registerAudioFrameObserver frameFormatResult=" + formatResult + ", observerResult=" + observerResult + ", ready=" + audioFrameReady, !audioFrameReady)
    }

    private fun registerStatsObserver() {
        NERtcEx.getInstance().setStatsObserver(statsHandler)
    }

    /**
     * Sound-card preparation, channel profile, audio profile, processing and parameters are all
     * applied before init. If init or enableLocalAudio throws, the engine is released, the
     * profiles are re-applied and init runs once more; a throw from that retry reaches the caller.
     * The frame observer is registered after either path succeeds.
     */
    @Throws(Exception::class)
    fun initialize(nimKey: String, logDir: String) {
        Reporter.log("云信RTC服务初始化工作开始")
        SoundCardOptimizer.prepare(context)
        val options = NERtcOption()
        options.logLevel = 2
        options.logDir = logDir
        NERtcEx.getInstance().setChannelProfile(1)
        SoundCardOptimizer.applyAudioProfile()
        SoundCardOptimizer.applyAudioProcessing()
        val rtcParameters = NERtcParameters()
        // 设置是否自己发布流
        rtcParameters.set(NERtcParameters.KEY_PUBLISH_SELF_STREAM, true)
        // 设置服务器是否自动订阅远端视频流
        rtcParameters.set(NERtcParameters.KEY_AUTO_SUBSCRIBE_VIDEO, true)

        // 视频编码模式
        rtcParameters.set(NERtcParameters.KEY_VIDEO_ENCODE_MODE, "media_codec_software")

        // 关闭日志加密
        rtcParameters.rawParameters.setBoolean("sdk.enable.encrypt.log", false)
        // Parameters are set before init, so they are in place when the engine starts.
        NERtcEx.getInstance().setParameters(rtcParameters)

        try {
            NERtcEx.getInstance().init(
                context,
                nimKey,
                RtcCallbackHandler(), options
            )
            NERtcEx.getInstance().enableLocalAudio(true)
            // 统计相关的回调
            registerStatsObserver()

        } catch (throwable: Throwable) {
            // 初始化失败时释放后重新初始化
            NERtcEx.getInstance().release();
            SoundCardOptimizer.applyAudioProfile()
            SoundCardOptimizer.applyAudioProcessing()
            NERtcEx.getInstance().init(
                context,
                nimKey,
                RtcCallbackHandler(), options
            )
            registerStatsObserver()
        }
        registerAudioFrameObserver()
        Reporter.log("云信RTC服务初始化工作完成")
    }

    /**
     * Mirrors the last value given to muteLocalAudio. onReJoinChannel uses it to restore the
     * stream mute after a reconnect.
     */
    private var localAudioMuted = false

    override fun isLocalAudioMuted(): Boolean = localAudioMuted

    override fun setClientRole(role: Int) {
        NERtcEx.getInstance().setClientRole(role)
    }

    /**
     * captureMode becomes the engine audio profile, with scenario argument 0.
     */
    override fun setCaptureMode(captureMode: Int) {
        NERtcEx.getInstance().setAudioProfile(captureMode, 0)
    }

    /**
     * The flag is inverted: true unsubscribes from all remote audio, and false subscribes again.
     */
    override fun muteRemoteStream(muteStream: Boolean) {
        NERtcEx.getInstance().subscribeAllRemoteAudio(!muteStream)
    }

    override fun muteLocalAudio(muteLocalAudio: Boolean) {
        localAudioMuted = muteLocalAudio
        Reporter.log(
            "NetEaseTalteTorService muteLocalAudio mute:" + muteLocalAudio
        )
        NERtcEx.getInstance().muteLocalAudioStream(muteLocalAudio)
    }

    // 发送信息给业务层
    fun notifyDebugLog(msg: String) {
        Reporter.log("NetEaseTalteTorService onDebugLog msg:" + msg)
        rtcCallbacks.forEach { it.value.onDebugLog(msg) }
    }

    /**
     * Disables and then re-enables capture. An exception in either step counts as result -1. For
     * example, disable 0 and enable -1 returns false and leaves audioAuthorizeError true, so the
     * next setAnchorRole tries another restart.
     */
    fun restartLocalAudioDevice(): Boolean {
        firstFrameReported.set(false)
        val disableResult = runCatching { NERtcEx.getInstance().enableLocalAudio(false) }.getOrElse {
            Reporter.log("NetEaseTalteTorService restartLocalAudioDevice disable failed:" + it.message, true)
            -1
        }
        val enableResult = runCatching { NERtcEx.getInstance().enableLocalAudio(true) }.getOrElse {
            Reporter.log("NetEaseTalteTorService restartLocalAudioDevice enable failed:" + it.message, true)
            -1
        }
        val success = disableResult == 0 && enableResult == 0
        audioAuthorizeError.set(!success)
        Reporter.log("NetEaseTalteTorService restartLocalAudioDevice disableResult=" + disableResult + ", enableResult=" + enableResult + ", success=" + success, !success)
        return success
    }

    //发送音乐数据
    fun sendMusicSei(musicId: String, curTime: Long) {
        val seiData = KaraokeSEIJsonData()
        seiData.currentTime = curTime
        seiData.musicId = musicId
        seiData.totalTime = 0
        val gson = Gson()
        val temp = gson.toJson(seiData)
        val code = NERtcEx.getInstance().sendSEIMsg(temp)
        Log.e("SSSSSSSSSS", "code = $code" + "send sei msg = $musicId" + "    curTime = $curTime")
    }

    /**
     * level is passed directly to adjustRecordingSignalVolume, without the 0..400 check that
     * setAudioMixingVolume applies.
     */
    override fun setLogLevel(level: Int) {
        NERtcEx.getInstance().adjustRecordingSignalVolume(level)
    }

    /**
     * The value passed in becomes the audio mixing send volume.
     */
    override fun setAudioScenario(audioScenario: Int) {
        NERtcEx.getInstance().setAudioMixingSendVolume(audioScenario)
    }


    /**
     * The stats report records whether receiving is enabled and whether a callback was given. A
     * null callback leaves the previously stored audioFrameCallback in place.
     */
    override fun setAudioFrameObserver2(callback: AudioFrameCallback?) {
        CloudManager.StatsReporter.reportAudioFrameStats(
            if (isAudioReceivingEnabled()) "1" else "0",
            if (callback == null) "0" else "1",
            JQSDKType.NET_EASE
        )
        callback?.let {
            // 获取音频回调
            audioFrameCallback = it
        }
    }

    /**
     * 耳返
     *
     * @param enable
     */
    override fun setAudioMute(enable: Boolean) {
        // Turns in-ear monitoring on or off with a fixed earback volume of 50.
        NERtcEx.getInstance().enableEarback(enable, 50)
    }

    /**
     * true selects the original track and false the accompaniment. updateRoomInfo is then called
     * with the same musicId, so the position is kept. For example, a switch at 42000 ms restarts
     * mixing on the other file and seeks it to 42000.
     */
    override fun muteLocalStream(muteLocalAudio: Boolean, forward: Boolean) {
        currentMixUrl = if(muteLocalAudio) originalUrl else accompanyUrl
        updateRoomInfo(musicId, originalUrl, accompanyUrl, forward)
    }

    /**
     * Mixing is paused rather than stopped, so resumeMixing can continue it.
     */
    override fun onStop() {
        super.onStop()
        NERtcEx.getInstance().pauseAudioMixing()
    }

    /**
     * Unlike startMixing, this mix is sent to the channel on the main audio stream and plays once.
     * After startAudioMixing it seeks to mixingPosition, so a track switch continues where the
     * previous one was.
     */
    override fun updateRoomInfo(
        musicID: String,
        originalUrl: String,
        accompanyUrl: String,
        forward: Boolean
    ) {
        // Compares the stored id with the incoming one. A new song restarts at 0 from originalUrl;
        // the same song keeps the current URL and position.
        if (musicId != musicID) {
            mixingPosition = 0L
            currentMixUrl = originalUrl
        }
        // forward controls whether onAudioMixingTimestampUpdate sends SEI messages.
        mixingEnabled = forward
        this.originalUrl = originalUrl
        this.accompanyUrl = accompanyUrl
        musicId = musicID
        // Local audio is turned on before mixing starts, even if an earlier role change turned it
        // off.
        NERtcEx.getInstance().enableLocalAudio(true)
        val option = NERtcCreateAudioMixingOption()
        option.path = currentMixUrl
        option.playbackEnabled = true
        option.playbackVolume = 100
        option.sendEnabled = true
        option.sendVolume = 100
        option.loopCount = 1
        option.startTimeStamp = 0
        option.sendWithAudioType = NERtcAudioStreamType.kNERtcAudioStreamTypeMain
        NERtcEx.getInstance().startAudioMixing(option)
        NERtcEx.getInstance().setAudioMixingPosition(mixingPosition)
    }

    /**
     * Switches an already joined engine to another channel. The callback is stored in
     * joinCallback, and onJoinChannel answers it once onLeaveChannel has moved state to
     * NE_SWITCH_CHANNEL_LEAVE_SUCCESS.
     */
    override fun enterRoom(
        roomId: String,
        rtcToken: String?,
        userId: String,
        role: JQRtcRole,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        // With an invalid token or room id, the callback argument is answered with -1 directly,
        // and joinCallback keeps its previous value.
        if(!rtcToken.isNullOrEmpty() && roomId.isNotEmpty()) {
            AudioStuckStatUtils.setChannelId(roomId)
            this.state = NERtcState.NE_SWITCH_CHANNEL_START
            joinCallback = callback
            // this.roomId still holds the room being left at this point; onJoinChannel replaces it
            // on success.
            musicIds.remove(this.roomId)
            musicIds.add(roomId)
            this.token = roomId
            firstFrameReported.set(false)
            audioAuthorizeError.set(false)
            NERtcEx.getInstance().enableAudioVolumeIndication(true, 800)
            CloudManager.StatsReporter.reportRtcEvent(
                userId,
                roomId,
                role.value,
                104,
                "0",
                0,
                com.netease.lava.nertc.sdk.NERtc.version().versionName
            )
            // Publishing is turned on and the role set to 1 before the switch request is sent.
            setPublishingEnabled(true)
            NERtcEx.getInstance().setClientRole(1)
            val code = NERtcEx.getInstance().switchChannel(rtcToken, roomId)
            // 0 and 30208 count as an accepted request. Any other code sets NE_SWITCH_CHANNEL_FAIL
            // and invokes joinCallback at once.
            if (code != 0 && code != 30208) {
                state = NERtcState.NE_SWITCH_CHANNEL_FAIL
                joinCallback?.invoke(code, "ne switch channel fail code:$code", null)
            }
            Reporter.log(
                "NetEaseTalteTorService switch channel rtcToken:" + maskToken(rtcToken) + " channelName:" + roomId + " uid:" + userId + " code" + code
            )
        } else {
            notifyDebugLog("switch room roomId is Empty")
            callback?.invoke(-1, "ne switch channel fail params is invalid", null)
        }
    }

    // 音频帧监听的空实现，子类只需处理采集帧
    abstract inner class AudioFrameObserverAdapter : NERtcAudioFrameObserver {
        override fun onMixedAudioFrame(frame: NERtcAudioFrame?) {}

        override fun onPlaybackAudioFrameBeforeMixingWithUserID(
            uid: Long,
            frame: NERtcAudioFrame?
        ) {
        }

        override fun onPlaybackFrame(frame: NERtcAudioFrame?) {}

        override fun onPlaybackSubStreamAudioFrameBeforeMixingWithUserID(
            uid: Long,
            frame: NERtcAudioFrame?,
            stream: Long
        ) {
        }

        override fun onRecordSubStreamAudioFrame(frame: NERtcAudioFrame?) {}

        override fun onPlaybackAudioFrameBeforeMixingWithUserID(
            uid: Long,
            frame: NERtcAudioFrame?,
            stream: Long
        ) {
        }
    }

    // 回调管理业务
    inner class RtcCallbackHandler: NERtcCallbackEvents {
        /**
         * Each volume callback clears its map and refills it in place. Callbacks therefore always
         * receive the same map instance, whose contents change on the next indication.
         */
        private val localVolumes: MutableMap<String, Int> = ConcurrentHashMap()
        private val remoteVolumes: MutableMap<String, Int> = ConcurrentHashMap()

        override fun onApiCallExecuted(apiName: String?, result: Int, message: String?) {}

        /**
         * After a device change, the current volumes are logged and audio processing is applied
         * again for the new device.
         */
        override fun onAudioDeviceChanged(selected: Int) {
            Reporter.log("NetEaseTalteTorService onAudioDeviceChanged selected:$selected soundCardOptimize:" + SoundCardOptimizer.isEnabled(), true)
            SoundCardOptimizer.logVolumeSnapshot(context, "audioDeviceChanged")
            SoundCardOptimizer.applyAudioProcessing()
        }

        /**
         * Same response as onAudioDeviceChanged, triggered by a device state change.
         */
        override fun onAudioDeviceStateChange(deviceType: Int, deviceState: Int) {
            Reporter.log("NetEaseTalteTorService onAudioDeviceStateChange deviceType:"+ deviceType + " deviceState:" + deviceState + " soundCardOptimize:" + SoundCardOptimizer.isEnabled(), true)
            SoundCardOptimizer.logVolumeSnapshot(context, "audioDeviceStateChange")
            SoundCardOptimizer.applyAudioProcessing()
        }

        /**
         * Only reason 0 is handled: onMusicEnd goes out on the main thread with the musicId
         * current when the runnable runs.
         */
        override fun onAudioMixingStateChanged(reason: Int) {
            super.onAudioMixingStateChanged(reason)
            if (reason == 0) {
                mainHandler.post {
                    rtcCallbacks.forEach { it.value.onMusicEnd(musicId) }
                }
            }
        }

        /**
         * Inside the posted runnable, each callback iteration checks the SEI threshold and then
         * updates mixingPosition, so at most one SEI is sent per update. With no callbacks
         * registered, mixingPosition is not updated. For example, from 1000 an update to 1250
         * differs by 250 and sends SEI, while an update to 1100 differs by 100 and does not.
         */
        override fun onAudioMixingTimestampUpdate(timestampMs: Long) {
            super.onAudioMixingTimestampUpdate(timestampMs)
            //send sei
            mainHandler.post {
                rtcCallbacks.forEach {
                    if (mixingEnabled && Math.abs(mixingPosition - timestampMs) >= 200) {
                        sendMusicSei(musicId, timestampMs)
                    }
                    mixingPosition = timestampMs
                    it.value.onMusicProgress(musicId, timestampMs, 0L)
                }
            }
        }

        /**
         * Forwards the engine's state and reason unchanged to every callback.
         */
        override fun onConnectionStateChanged(state: Int, reason: Int) {
            Reporter.log("NetEaseTalteTorService onConnectionStateChanged state:$state reason:$reason")
            rtcCallbacks.forEach { it.value.onRtcConnectionStateChanged(state, reason) }
        }

        /**
         * Every disconnect is reported. Only reasons 30015, 30204 and 30205 clear onMic, run the
         * local leave sequence with no status callback, and then notify callbacks.
         */
        override fun onDisconnect(reason: Int) {
            Reporter.log("NetEaseTalteTorService onDisconnect reason = $reason")
            CloudManager.StatsReporter.reportTalteTorConnectState(roomId, "onDisconnect", reason, JQSDKType.NET_EASE)
            if (reason == 30015 || reason == 30204 || reason == 30205) {
                onMic = false
                registerStatusCallback(null)
                rtcCallbacks.forEach { it.value.onDisconnect(reason) }
            }
        }

        /**
         * Code 40000 marks the authorization error and disables capture, so a later setAnchorRole
         * restarts the device. Code 50000 is only logged. Every code is reported and forwarded to
         * onSdkError.
         */
        override fun onError(errorCode: Int) {
            Reporter.log("NetEaseTalteTorService NERtcCallback onError code${errorCode}")
            if (errorCode == 40000) {
                audioAuthorizeError.set(true)
                val disableResult = runCatching { NERtcEx.getInstance().enableLocalAudio(false) }.getOrDefault(-1)
                Reporter.log("NetEaseTalteTorService audio authorize error, disable local audio result=" + disableResult, true)
            }
            if (errorCode == 50000) {
                Reporter.log("NetEaseTalteTorService ambiguous authorize error, code=" + errorCode + ", telemetryOnly=true, hasLocalAudioFrame=" + firstFrameReported.get() + ", audioEnable=" + isAudioReceivingEnabled() + ", roomId=" + token, true)
            }
            CloudManager.StatsReporter.reportRoomError(roomId, errorCode, CloudManager.StatsReporter.getErrorMessage(errorCode), JQSDKType.NET_EASE)
            rtcCallbacks.forEach { it.value.onSdkError(JQSDKType.NET_EASE, errorCode, "NERtcCallback onError") }
        }

        override fun onFirstVideoFrameRender(
            userID: Long,
            streamType: NERtcVideoStreamType?,
            width: Int,
            height: Int,
            elapsedTime: Long
        ) {
        }

        /**
         * A successful join copies token into roomId, registers the stats observer again and
         * clears uplink tracking. The event is reported as 101 on success and 102 with the result
         * on failure.
         */
        override fun onJoinChannel(result: Int, channelId: Long, elapsed: Long, uid: Long) {
            Reporter.log(
                "NetEaseTalteTorService onJoinChannel result = $result，-- joinStatus：$state"
            )
            if (result == 0) {
                roomId = token
                registerStatsObserver()
                SoundCardOptimizer.logVolumeSnapshot(context, "joinChannel role:${role?.value} onMic:" + onMic)
                statsHandler.resetUplinkState()
                CloudManager.StatsReporter.reportRtcEvent(
                    userId,
                    roomId,
                    role?.value ?: 0,
                    101,
                    elapsed.toString(),
                    0,
                    com.netease.lava.nertc.sdk.NERtc.version().versionName
                )
            } else {
                CloudManager.StatsReporter.reportRtcEvent(
                    userId,
                    roomId,
                    role?.value ?: 0,
                    102,
                    result.toString(),
                    0,
                    com.netease.lava.nertc.sdk.NERtc.version().versionName
                )
            }
            // NE_SWITCH_CHANNEL_LEAVE_SUCCESS means the engine reached this join through
            // enterRoom's switch. Any other state is treated as a joinRoom join, answered through
            // the callback stored under token.
            when (state) {
                NERtcState.NE_SWITCH_CHANNEL_LEAVE_SUCCESS -> {
                    Reporter.log(
                        "NetEaseTalteTorService switch channel result:$result uid:$uid"
                    )
                    joinCallback?.invoke(result, "ne switch channel", channelId.toString())
                    rtcCallbacks.forEach { it.value.onRoomJoined(result, channelId.toString(), uid.toString(), "switchChannel") }
                    // Publishing is turned on only when the result is 0; any other result ends in
                    // the matching fail state.
                    state = if (result != 0) {
                        NERtcState.NE_SWITCH_CHANNEL_FAIL
                    } else {
                        setPublishingEnabled(true)
                        NERtcState.NE_SWITCH_CHANNEL_SUCCESS
                    }
                }
                else -> {
                    state = if (result != 0) {
                        NERtcState.NE_RTC_JOIN_FAIL
                    } else {
                        setPublishingEnabled(true)
                        NERtcState.NE_RTC_JOIN_SUCCESS
                    }
                    getEnterRoomCallback(token)?.invoke(result, "ne join channel", channelId.toString())
                    Reporter.log("NetEaseTalteTorService join channel result:$result uid:$uid")
                    rtcCallbacks.forEach { it.value.onUserStatus(result, channelId.toString(), uid.toString()) }
                }
            }
        }

        override fun onLabFeatureCallback(key: String?, param: Any?) {}

        /**
         * Reports event 103 for every leave before deciding which path it belongs to.
         */
        override fun onLeaveChannel(result: Int) {
            DebugLogger.debug("NetEaseTalteTorService onLeaveChannel result = $result")
            CloudManager.StatsReporter.reportRtcEvent(
                userId,
                roomId,
                role?.value ?: 0,
                103,
                result.toString(),
                0,
                com.netease.lava.nertc.sdk.NERtc.version().versionName
            )
            // During a switch, a leave with result 30208 only advances state so that onJoinChannel
            // uses the switch branch. statusCallback and rtcCallbacks are not touched.
            if(state == NERtcState.NE_SWITCH_CHANNEL_START && result == 30208) {
                state = NERtcState.NE_SWITCH_CHANNEL_LEAVE_SUCCESS
                return
            }
            // Publishing is turned off only for result 0, but state becomes NE_RTC_LEAVE_SUCCESS
            // for every result.
            if (result == 0) {
                setPublishingEnabled(false)
            }
            state = NERtcState.NE_RTC_LEAVE_SUCCESS
            Reporter.log(
                "NetEaseTalteTorService leave channel success channelName:" + roomId + " result:" + result,
                true
            )
            // The callback stored by registerStatusCallback is called once and cleared; it is null
            // if that method already handled an immediate failure.
            statusCallback?.invoke(result, "leave channel success")
            statusCallback = null
            rtcCallbacks.forEach { it.value.onLeaveChannel(result) }

        }

        override fun onLocalVideoRenderSizeChanged(videoType: NERtcVideoStreamType?, width: Int,
                                                   height: Int) {}

        /**
         * After a successful rejoin, the engine's stream mute is restored from local flags. For
         * example, receiving enabled with localAudioMuted false unmutes, and receiving disabled
         * mutes regardless of localAudioMuted.
         */
        override fun onReJoinChannel(result: Int, channelId: Long) {
            CloudManager.StatsReporter.reportTalteTorConnectState(roomId, "onConnectionRecovery", -1, JQSDKType.NET_EASE)
            if (result == 0) {
                val muteLocalAudio = !isAudioReceivingEnabled() || localAudioMuted
                Reporter.log(
                    "NetEaseTalteTorService onReJoinChannel restore muteLocalAudio:" + muteLocalAudio + " audioEnable:" + isAudioReceivingEnabled(),
                    true
                )
                NERtcEx.getInstance().muteLocalAudioStream(muteLocalAudio)
            }
            rtcCallbacks.forEach { it.value.onConnectionStateChanged(result, channelId.toString()) }
        }

        override fun onReconnectingStart() {
            CloudManager.StatsReporter.reportTalteTorConnectState(roomId, "onReconnectingStart", 0, JQSDKType.NET_EASE)
            Reporter.log("NetEaseTalteTorService onReconnectingStart")
            rtcCallbacks.forEach { it.value.onTryToReconnect() }
        }

        /**
         * Any exception from parsing or reading the message, including one caused by a null
         * result, is swallowed, and no callback fires.
         */
        override fun onRecvSEIMsg(userID: Long, seiMsg: String?) {
            runCatching {
                val data: KaraokeSEIJsonData =
                    Gson().fromJson(seiMsg, KaraokeSEIJsonData::class.java)
                val curTime = data.currentTime
                val totalTime = data.totalTime
                val seiMusicId = data.musicId
                rtcCallbacks.forEach {
                    it.value.onMusicSei(seiMusicId, curTime, totalTime)
                }
            }
        }

        /**
         * Rebuilt on every indication, keyed by the remote uid as a string.
         */
        override fun onRemoteAudioVolumeIndication(
            volumeArray: Array<NERtcAudioVolumeInfo>,
            totalVolume: Int
        ) {
            remoteVolumes.clear()
            volumeArray.forEach {
                remoteVolumes[it.uid.toString()] = it.volume
            }
            rtcCallbacks.forEach{it.value.onVolumeIndication(remoteVolumes)}
        }

        override fun onRemoteVideoSizeChanged(
            userId: Long,
            videoType: NERtcVideoStreamType?,
            width: Int,
            height: Int
        ) {
        }

        override fun onUserDataBufferedAmountChanged(uid: Long, previousAmount: Long) {}

        override fun onUserDataReceiveMessage(
            uid: Long,
            bufferData: ByteBuffer?,
            bufferSize: Long
        ) {
        }

        override fun onUserDataStart(uid: Long) {}

        override fun onUserDataStateChanged(uid: Long) {}

        override fun onUserDataStop(uid: Long) {}

        /**
         * Forwards every warning code unchanged, with a fixed message.
         */
        override fun onWarning(errorCode: Int) {
            rtcCallbacks.forEach { it.value.onWarning(errorCode, "NERtcCallback onWarning") }
        }

        /**
         * Skipped while userId is null. Otherwise the map holds a single entry keyed by the local
         * userId.
         */
        override fun onLocalAudioVolumeIndication(volume: Int) {
            userId?.let {
                localVolumes.clear()
                localVolumes[it] = volume
                rtcCallbacks.forEach { callback ->
                    callback.value.onVolumeIndication(localVolumes)
                }
            }
        }

        /**
         * Every remote join is passed on through onRoomStateChanged, with the uid as a string.
         */
        override fun onUserJoined(uid: Long, extraInfo: NERtcUserJoinExtraInfo?) {
            DebugLogger.debug("NetEaseTalteTorService onUserJoined uid = $uid")
            rtcCallbacks.forEach { it.value.onRoomStateChanged(uid.toString()) }
        }

        /**
         * The remote uid and the engine's leave reason are passed on through onStreamMuted.
         */
        override fun onUserLeave(uid: Long, reason: Int, extraInfo: NERtcUserLeaveExtraInfo?) {
            DebugLogger.debug("NetEaseTalteTorService onUserLeave uid = $uid reason = $reason")
            rtcCallbacks.forEach { it.value.onStreamMuted(uid.toString(), reason) }
        }
    }

    // 回调管理业务
    inner class NERtcStatsHandler : NERtcStatsCallback {

        /**
         * Counters that throttle logs and reports; each one counts calls of a single stats
         * callback.
         */
        private val rtcStatsCounter = AtomicInteger(0)
        private val remoteStatsCounter = AtomicInteger(0)
        private val layerStatsCounter = AtomicInteger(0)
        private val remoteAudioCounter = AtomicInteger(0)
        /**
         * -1 means no layer has been seen yet, so the first local stats after a reset always count
         * as a channel change.
         */
        private var lastNumChannels = -1
        /**
         * 0 means no silence episode is open. Otherwise it holds the elapsedRealtime at which the
         * episode began.
         */
        private var silenceStartMs = 0L
        private var maxCapVolume = 0
        private val localLevelCounter = AtomicInteger(0)
        private var lastVolumeState = ""
        private val volumeCheckCounter = AtomicInteger(0)

        /**
         * Runs on every 5th call (counts 0, 5, 10 and so on). A change is logged only when an
         * earlier snapshot exists, so the first snapshot is just stored.
         */
        private fun checkVolumeState() {
            if (volumeCheckCounter.getAndIncrement() % 5 != 0) return
            val snapshot = SoundCardOptimizer.getVolumeSnapshot(context)
            if (snapshot == lastVolumeState) return
            if (lastVolumeState.isNotEmpty()) {
                Reporter.log("NetEaseTalteTorService volumeStateChanged from[$lastVolumeState] to[$snapshot]", true)
            }
            lastVolumeState = snapshot
        }

        /**
         * Silence means an encoded volume of 0 while the capture volume is above 0. The first such
         * sample opens an episode, and later ones only raise maxCapVolume. A non-silent sample, or
         * the optimizer or receiving being off, closes the episode.
         */
        private fun checkUplinkSilence(layer: NERtcAudioLayerSendStats) {
            val optimizeOn = SoundCardOptimizer.isEnabled()
            if (!(optimizeOn && isAudioReceivingEnabled())) {
                reportSilenceEnd("sceneExit", layer)
                return
            }
            if (layer.volume == 0 && layer.capVolume > 0) {
                if (silenceStartMs == 0L) {
                    silenceStartMs = SystemClock.elapsedRealtime()
                    maxCapVolume = layer.capVolume
                    Reporter.log("NetEaseTalteTorService uplinkSilenceStart capVolume:" + layer.capVolume + " kbps:" + layer.kbps + " numChannels:" + layer.numChannels + " " + SoundCardOptimizer.getStatusSummary(context), true)
                } else {
                    maxCapVolume = maxOf(maxCapVolume, layer.capVolume)
                }
            } else {
                reportSilenceEnd("recovered", layer)
            }
        }

        /**
         * Does nothing when no episode is open. Otherwise it logs the duration, for example 3500
         * ms when the episode opened at 10000 and ended at 13500, and then clears the episode.
         */
        private fun reportSilenceEnd(reason: String, layer: NERtcAudioLayerSendStats) {
            if (silenceStartMs == 0L) return
            val durationMs = SystemClock.elapsedRealtime() - silenceStartMs
            Reporter.log("NetEaseTalteTorService uplinkSilenceEnd reason:$reason durationMs:$durationMs maxCapVolume:$maxCapVolume volume:${layer.volume} kbps:${layer.kbps} soundCard:${SoundCardOptimizer.isEnabled()} audioEnable:${isAudioReceivingEnabled()} " + SoundCardOptimizer.getStatusSummary(context), true)
            silenceStartMs = 0L
            maxCapVolume = 0
        }

        /**
         * Called from onJoinChannel so that silence and channel tracking do not carry over between
         * rooms.
         */
        fun resetUplinkState() {
            lastNumChannels = -1
            silenceStartMs = 0L
            maxCapVolume = 0
        }

        /**
         * Only the first entry counts. An empty array reports 0 for both the up and down status,
         * and lastNetworkQuality keeps the up status.
         */
        override fun onNetworkQuality(neRtcNetworkQualityInfos: Array<NERtcNetworkQualityInfo>) {
            val quality = if (neRtcNetworkQualityInfos.isEmpty()) 0 else neRtcNetworkQualityInfos[0].upStatus
            lastNetworkQuality = quality
            rtcCallbacks.forEach {
                it.value.onNetworkQualityChanged(quality, if (neRtcNetworkQualityInfos.isEmpty()) 0 else neRtcNetworkQualityInfos[0].downStatus)
            }
        }

        /**
         * The report is sent only when the counter reads 0, which happens on the first call and
         * then every 201 calls, since the counter resets after reaching 201. The RTT reported is
         * the down RTT plus the up RTT.
         */
        override fun onRtcStats(neRtcStats: NERtcStats) {
            super.onRtcStats(neRtcStats)
            checkVolumeState()
            if (rtcStatsCounter.get() == 0) {
                CloudManager.StatsReporter.reportRtcNetworkStats(
                    TalteTorStats(
                        neRtcStats.rxAudioPacketLossRate,
                        neRtcStats.txAudioPacketLossRate,
                        neRtcStats.downRtt + neRtcStats.upRtt,
                        neRtcStats.totalDuration
                    ),
                    JQSDKType.NET_EASE,
                    roomId
                )
            }
            //如果大于200清空一次
            if (rtcStatsCounter.incrementAndGet() > 200) {
                rtcStatsCounter.set(0)
            }
        }

        /**
         * Stats without a main-stream layer are ignored. The level log runs every 15th call while
         * the optimizer and receiving are on, and the full layer log runs every 150th call or
         * whenever the channel count changes.
         */
        override fun onLocalAudioStats(neRtcAudioSendStats: NERtcAudioSendStats) {
            super.onLocalAudioStats(neRtcAudioSendStats)
            val layer = neRtcAudioSendStats.audioLayers?.find { it.streamType == NERtcAudioStreamType.kNERtcAudioStreamTypeMain } ?: return
            checkUplinkSilence(layer)
            if (SoundCardOptimizer.isEnabled() && isAudioReceivingEnabled() && localLevelCounter.getAndIncrement() % 15 == 0) {
                Reporter.log("NetEaseTalteTorService uplinkLevel volume:" + layer.volume + " capVolume:" + layer.capVolume + " kbps:" + layer.kbps, true)
            }
            val channelChanged = lastNumChannels != layer.numChannels
            lastNumChannels = layer.numChannels
            val sample = layerStatsCounter.getAndIncrement() % 150 == 0
            if (channelChanged || sample) {
                Reporter.log("NetEaseTalteTorService localAudioStats numChannels:" + layer.numChannels + " volume:" + layer.volume + " capVolume:" + layer.capVolume + " kbps:" + layer.kbps + " sampleRate:" + layer.sentSampleRate + " lossRate:" + layer.lossRate + " soundCard:" + SoundCardOptimizer.isEnabled() + " channelChanged:" + channelChanged, true)
            }
        }

        /**
         * A summary of every user's main layer is logged every 150th call. Freeze stats for each
         * user's main layer are reported on the same 201-call cycle that onRtcStats uses.
         */
        override fun onRemoteAudioStats(neRtcAudioRecvStats: Array<NERtcAudioRecvStats>) {
            super.onRemoteAudioStats(neRtcAudioRecvStats)
            if (remoteAudioCounter.getAndIncrement() % 150 == 0) {
                val summary = neRtcAudioRecvStats
                    .mapNotNull { s ->
                        s.layers.find { it.streamType == NERtcAudioStreamType.kNERtcAudioStreamTypeMain }?.let { layer ->
                            "${s.uid}:vol=${layer.volume},kbps=${layer.kbps},loss=${layer.lossRate}"
                        }
                    }.joinToString(" ")
                Reporter.log("NetEaseTalteTorService remoteAudioStats $summary", true)
            }
            if (remoteStatsCounter.get() == 0) {
                neRtcAudioRecvStats.forEach { recvStats ->
                    recvStats.layers.forEach {
                        if (it.streamType == NERtcAudioStreamType.kNERtcAudioStreamTypeMain) {
                            CloudManager.StatsReporter.reportRtcStats(
                                RtcRemoteStats(
                                    recvStats.uid.toString(),
                                    it.frozenRate,
                                    it.totalFrozenTime
                                ), JQSDKType.NET_EASE, roomId
                            )
                        }
                    }

                }
            }
            //如果大于200清空一次
            if (remoteStatsCounter.incrementAndGet() > 200) {
                remoteStatsCounter.set(0)
            }
        }
    }
}
