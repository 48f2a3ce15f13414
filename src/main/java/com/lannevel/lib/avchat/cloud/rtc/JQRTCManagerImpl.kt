/*
 * Wraps one swappable RTC service and two recorders: the cloud record service and the local record
 * task. initRtcConfig stores the shared RtcConfig and, on a cached background thread, prepares the
 * engine factory, the cloud record settings and the local record task. Entering a room first calls
 * updateRtcService, which writes the SDK type into the shared config and fetches a service for it.
 * It then re-attaches the stored audio frame callback and joins with the token that resolveAppKey
 * picks for that type. Switching SDKs waits for the current service's status callback before it
 * replaces and rejoins, so rtcService changes asynchronously. Most other methods forward to
 * rtcService with null-safe calls, so before a room is entered they do nothing or return false or
 * null.
 */
package com.lannevel.lib.avchat.cloud.rtc

import com.lannevel.lib.avchat.cloud.JQCloudManager as CloudManager
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.lib.avchat.AiNoiseUtils
import com.lannevel.lib.avchat.FileUtils.FileManageUtils
import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.core.cause.EndCause
import downloader.download
import com.lannevel.porostwo.utils.ErrorLogger
import java.io.File
import kotlinx.coroutines.runBlocking
import app.cloud.log.Reporter
import record.BaseCloudRecordService as RecordService2
import com.lannevel.lib.avchat.cloud.record.RecordServiceFactory
import com.lannevel.lib.avchat.cloud.record.JQLocalRecordService as RecordTask
import app.jaldatix.AudioStuckStatUtils as RtcTypeHolder
import com.lannevel.lib.avchat.AvKitSpeechRecognitionUtil as SeatManager

/**
 * RTC管理器实现类
 * 统一管理RTC引擎、录制服务、房间操作等功能
 */
class JQRTCManagerImpl : TalteTorService {

    companion object {
        init {
            // Runs once, when the class is initialized; if the native library cannot be loaded,
            // the UnsatisfiedLinkError fails class initialization and no instance can be created.
            System.loadLibrary("audio_process_lib")
        }

        /**
         * Task-end listener for downloadFile: the callback gets the file's absolute path only when
         * the cause is COMPLETED, so errors and cancels never reach it.
         */
        private fun onDownloadFinished(
            callback: ((String) -> Unit)?,
            task: DownloadTask,
            cause: EndCause,
            realCause: Exception?,
            model: Any?
        ) {
            // The tag is cleared for every end cause, including failures.
            task.setTag(null)
            if (cause === EndCause.COMPLETED) {
                callback?.invoke(task.getFile()!!.absolutePath)
            }
            // Logged whenever a real cause is present, independent of the end cause checked above.
            realCause?.let {
                ErrorLogger.logError("download error", it)
            }
        }

        /**
         * Reports progress as a truncated percentage of the task's total length. For example,
         * offset 512000 of 2048000 gives 0.25 * 100 = 25.
         */
        private fun onDownloadProgress(
            progressCallback: ((String, Int) -> Unit)?,
            url: String,
            task: DownloadTask,
            offset: Long,
            info: Any?
        ) {
            val rate: Int =
                (offset.toFloat() / task.getInfo()?.getTotalLength()!!.toLong() * 100).toInt()
            progressCallback?.invoke(url, rate)
        }
    }

    /**
     * Kept so that every enter and switch path can re-attach it to a newly fetched service; null
     * once stopReceiveAudioFrame runs.
     */
    private var audioFrameCallback: AudioFrameCallback? = null
    /**
     * The service for the current SDK type; replaced only in updateRtcService and null until a
     * room is entered.
     */
    private var rtcService: BaseCloudTalteTorService? = null
    /**
     * Chosen per SDK type in setMediaConfig; null until then, so the finish and start calls on it
     * are skipped.
     */
    private var recordService: RecordService2? = null
    /**
     * Created in the background by initRtcConfig; isRtcInitialized treats a non-null value as
     * setup done.
     */
    private var recordTask: RecordTask? = null
    /**
     * Shared and mutated in place: updateRtcService, exitLantaRen and updateRtcToken all write
     * into this same object.
     */
    private var rtcConfig: RtcConfig? = null
    private var rtcServiceFactory: RtcEngineManager = RtcEngineManager()
    private var recordServiceFactory: RecordServiceFactory = RecordServiceFactory()

    override fun initRtcConfig(rtcConfig: RtcConfig) {
        this.rtcConfig = rtcConfig
        Reporter.log("JQRTCManagerImpl initRtcConfig")
        // The setup runs off the caller's thread and onSuccess is empty, so callers learn it
        // finished only by polling isRtcInitialized.
        ThreadUtils.executeByCached(object : ThreadUtils.SimpleTask<Boolean>() {
            override fun doInBackground(): Boolean {
                rtcServiceFactory.initService(rtcConfig)
                recordServiceFactory.setRecordConfig(rtcConfig.rtcRecordConfigCloud)
                recordTask = RecordTask(rtcConfig.rtcRecordConfigLocal)
                return true
            }

            override fun onSuccess(result: Boolean?) {
            }

        })
    }

    /**
     * Derived from agoraAppId (an empty string when no config is set), not from the joined room;
     * getRoomId2 returns the service's room. A null result becomes "".
     */
    override fun getRoomId(): String {
        return AiNoiseUtils.getAppUuid(rtcConfig?.agoraAppId ?: "") ?: ""
    }


    /**
     * Returns the stored config, not an engine object.
     */
    override fun getRtcEngine(): RtcConfig? {
        return rtcConfig
    }

    override fun isAnchor(account: String?): Boolean {
        return rtcService?.isAnchor(account) ?: false
    }

    override fun loadMusic(musicID: String, originalUrl: String, accompanyUrl: String, isOriginal: Boolean) {
        rtcService?.updateRoomInfo(musicID, originalUrl, accompanyUrl, isOriginal)
    }

    /**
     * Joins with isTenNormalRoom set to false and hosted fixed to true. Unlike enterLantaRen, it
     * copies no callbacks from CloudManager.
     */
    override fun enterKaraokeRoom(
        rtcType: JQSDKType,
        roomId: String,
        userId: String,
        role: JQRtcRole,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        // Must come before resolveAppKey below, because it sets the rtcType that chooses which
        // token is sent.
        updateRtcService(rtcType, false)
        rtcService?.setAudioFrameObserver2(audioFrameCallback)
        rtcService?.joinRoom(roomId, resolveAppKey(), userId, role, true, callback)
        Reporter.log("JQRTCManagerImpl enterKaraokeRoom $audioFrameCallback service:${rtcConfig?.rtcType}")
    }

    /**
     * Same flow as enterKaraokeRoom, but with isTenNormalRoom true and with CloudManager's
     * callbacks installed before the join, so events raised while joining already reach them.
     */
    override fun enterLantaRen(
        rtcType: JQSDKType,
        roomId: String,
        userId: String,
        role: JQRtcRole,
        isHosted: Boolean,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        updateRtcService(rtcType)
        rtcService?.setAudioFrameObserver2(audioFrameCallback)
        if (CloudManager.getRtcCallbacks().isNotEmpty()) {
            for ((key, value) in CloudManager.getRtcCallbacks()) {
                rtcService?.addRtcCallback(key, value)
            }
        }
        rtcService?.joinRoom(roomId, resolveAppKey(), userId, role, isHosted, callback)
        Reporter.log("JQRTCManagerImpl enterLantaRen $audioFrameCallback service:${rtcConfig?.rtcType}")
    }

    /**
     * 更新 RTC 服务
     */
    private fun updateRtcService(rtcType: JQSDKType, ten: Boolean = true) {
        Reporter.log("JQRTCManagerImpl setRtcService pre $rtcService")
        // With no config set, rtcService becomes null, and every later forwarding call turns into
        // a no-op. The previous service is not stopped here.
        rtcService =
            rtcConfig?.apply {
                this.rtcType = rtcType
                this.isTenNormalRoom = ten
            }?.let { rtcServiceFactory.getServiceForConfig(it) }
        Reporter.log("JQRTCManagerImpl setRtcService next${rtcService?.let { it } ?: "null"}")
        // Runs even when no service was obtained. For example, enterKaraokeRoom(TENCENT) passes
        // (TENCENT, false).
        RtcTypeHolder.updateThresholds(rtcType, ten)
    }

    override fun onLeaveRoom() {
        rtcService?.onLeaveRoom()
    }

    override fun onJoinSuccess() {
        rtcService?.onJoinSuccess()
    }

    override fun getNetworkQuality(): Int? {
        return rtcService?.getNetworkQuality()
    }

    override fun onConnectionLost() {
        rtcService?.onConnectionLost()
    }

    override fun onUserJoined2(url: String) {
        rtcService?.onUserJoined2(url)
    }

    /**
     * Only finishes both recordings; the RTC service is not asked to leave. compressRecordFile
     * calls this before compressing.
     */
    override fun leaveRoom() {
        recordService?.finishRecordTask()
        recordTask?.finishRecordTask()
    }

    override fun startRecordTask() {
        recordService?.startRecordTask()
        recordTask?.startRecordTask()
    }

    override fun muteAll(muted: Boolean, isLeave: Boolean) {
        rtcService?.muteLocalStream(muted, isLeave)
    }

    /**
     * Stops the service but keeps the reference, and leaves both recordings running.
     */
    override fun release() {
        rtcService?.onStop()
    }

    override fun setMuted(enable: Boolean) {
        rtcService?.muteLocalAudio(enable)
    }

    override fun setVolumeLevel(volumeLevel: Int) {
        rtcService?.setLogLevel(volumeLevel)
    }

    override fun resetState() {
        rtcService?.resumeMixing()
    }

    override fun isInRoom(): Boolean {
        return rtcService?.isInRoom() ?: false
    }

    override fun isAudioPublishing(): Boolean {
        return rtcService?.isPublishing() ?: false
    }

    override fun stopMusicMix() {
        rtcService?.stopMixing()
    }

    /**
     * Starts speech recognition before switching to the anchor role. The noise flag falls back to
     * CloudManager.isAudioNoiseEnabled() when there is no config or usePhysics is null.
     */
    override fun enterSeat(muted: Boolean) {
        Reporter.log("JQRTCManagerImpl enterSeat rtcService:${rtcConfig?.rtcType}")
        SeatManager.startSpeechRecognition()
        rtcService?.setAnchorRole(muted, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
    }

    /**
     * Apart from the log line, this does the same as leaveRoom; rtcService is left untouched.
     */
    override fun destroy() {
        Reporter.log("recordTask mRecordService:${recordService?.javaClass}")
        recordService?.finishRecordTask()
        recordTask?.finishRecordTask()
    }

    override fun setAudioProfile(profile: Int) {
        rtcService?.setAudioProfile(profile)
    }

    override fun setVideoQuality(quality: Int) {
        rtcService?.setAudioScenario(quality)
    }

    /**
     * Reads the factory's room service rather than rtcService, so its answer can differ from
     * isLocalAudioMuted.
     */
    override fun isRtcServiceAudioMuted(): Boolean {
        return rtcServiceFactory.getRoomService()?.isLocalAudioMuted() ?: false
    }

    /**
     * Calls onConnectionLost and then registers a null status callback on the factory's room
     * service, replacing whatever status callback that object held.
     */
    override fun pauseAudio() {
        rtcServiceFactory.getRoomService()?.onConnectionLost()
        rtcServiceFactory.getRoomService()?.registerStatusCallback(null)
    }

    override fun subscribeStatus(license: String, callback: ((Int, String?) -> Unit)?) {
        val appId = rtcConfig?.agoraAppId ?: ""
        AiNoiseUtils.refreshConfig(appId, license, callback)
    }

    /**
     * The stored callback is cleared first, so later enters and switches attach null instead of
     * the old observer.
     */
    override fun stopReceiveAudioFrame() {
        audioFrameCallback = null
        Reporter.log("JQRTCManagerImpl stopReceiveAudioFrame $audioFrameCallback service:${rtcConfig?.rtcType}")
        rtcService?.stopReceiveAudioFrame()
    }

    override fun isAudioReceiving(): Boolean {
        return rtcService?.isAudioReceiving() ?: false
    }

    override fun leaveSeat(muted: Boolean) {
        Reporter.log("JQRTCManagerImpl leaveSeat rtcService:${rtcConfig?.rtcType}")
        SeatManager.stopSpeechRecognition2()
        rtcService?.setAudienceRole(muted, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
    }

    /**
     * Does not stop or leave anything itself; it registers the callback for the service's next
     * status report and stops speech recognition.
     */
    override fun exitLantaRen(callback: ((Int, String?) -> Unit)?) {
        Reporter.log("JQRTCManagerImpl exitLantaRen rtcService:${rtcConfig?.rtcType}")
        SeatManager.stopSpeechRecognition2()
        // Only the shared config flag changes here; updateRtcService overwrites it on the next
        // enter or switch.
        rtcConfig?.isTenNormalRoom = true
        rtcService?.registerStatusCallback(callback)
    }

    override fun setRecordingVolume(volume: Int) {
        rtcService?.setAudioMixingVolume(volume)
    }

    /**
     * Applied at once if a service exists, and stored so that later enters and switches re-attach
     * it.
     */
    override fun startReceiveAudioFrame(callback: AudioFrameCallback) {
        audioFrameCallback = callback
        Reporter.log("JQRTCManagerImpl startReceiveAudioFrame $audioFrameCallback service:${rtcConfig?.rtcType}")
        rtcService?.setAudioFrameObserver2(callback)
    }


    /**
     * Frames go only to the local record task and are dropped until initRtcConfig's background
     * setup has created it.
     */
    override fun pushAudioFrame(data: ByteArray?) {
        recordTask?.writeAudioData(data)
    }


    override fun setVolume(volume: Int) {
        rtcService?.setVolume(volume)
    }

    override fun isLocalAudioMuted(): Boolean {
        return rtcService?.isLocalAudioMuted() ?: false
    }

    /**
     * Registered on the current service only; this class does not copy these callbacks to a
     * service fetched later.
     */
    override fun addRtcCallback(callbackId: String, callback: RtcEventCallback) {
        Reporter.log("JQRTCManagerImpl addRtcCallback rtcService:${rtcConfig?.rtcType} callbackId:$callbackId")
        rtcService?.addRtcCallback(callbackId, callback)
    }

    override fun removeRtcCallback(callbackId: String) {
        Reporter.log("JQRTCManagerImpl removeRtcCallback rtcService:${rtcConfig?.rtcType} callbackId:$callbackId")
        rtcService?.removeRtcCallback(callbackId)
    }

    override fun removeEnterRoomCallback(roomId: String?) {
        Reporter.log("JQRTCManagerImpl removeRtcCallback rtcService:${rtcConfig?.rtcType} roomId:$roomId")
        rtcService?.removeEnterRoomCallback(roomId)
    }

    /**
     * The role comes from anchor. KGE_TO_* stops the current service and then waits for its
     * status. Other cross-SDK switches wait for the status without stopping it. Same-SDK switches
     * re-enter on the current service. Any other type does nothing and never invokes callback.
     */
    override fun switchLantaRen(
        roomId: String,
        userId: String,
        anchor: Boolean,
        hosted: Boolean,
        rtcJQRTCSwitchType: JQRTCSwitchType,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        val role = if (anchor) {
            JQRtcRole.ANCHOR
        } else {
            JQRtcRole.AUDIENCE
        }
        when (rtcJQRTCSwitchType) {
            // The target SDK is AGORA. This branch goes through switchRtcLantaRen, which calls
            // onStop first.
            JQRTCSwitchType.KGE_TO_AGORA -> {
                switchRtcLantaRen(
                    JQSDKType.AGORA,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            // Unlike the KGE_TO_* cases, no onStop is called. The rejoin starts only when the
            // current service reports status through the callback registered in
            // switchAndEnterTalteTor.
            JQRTCSwitchType.AGORA_TO_NE, JQRTCSwitchType.TEN_TO_NE -> {
                switchAndEnterTalteTor(
                    JQSDKType.NET_EASE,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            JQRTCSwitchType.NE_TO_AGORA, JQRTCSwitchType.TEN_TO_AGORA -> {
                switchAndEnterTalteTor(
                    JQSDKType.AGORA,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            // The target SDK is TENCENT. This branch goes through updateRtcService's default, so
            // isTenNormalRoom is true.
            JQRTCSwitchType.AGORA_TO_TEN, JQRTCSwitchType.NE_TO_TEN -> {
                switchAndEnterTalteTor(
                    JQSDKType.TENCENT,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            JQRTCSwitchType.KGE_TO_NE -> {
                switchRtcLantaRen(
                    JQSDKType.NET_EASE,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            JQRTCSwitchType.KGE_TO_TEN -> {
                switchRtcLantaRen(
                    JQSDKType.TENCENT,
                    rtcJQRTCSwitchType,
                    roomId,
                    userId,
                    role,
                    hosted,
                    callback
                )
            }
            // The service is not replaced and the frame observer is not re-attached. enterRoom
            // replaces joinRoom. On success it uses enterSeat and leaveSeat with muted true, which
            // also start or stop speech recognition, unlike the cross-SDK paths.
            JQRTCSwitchType.AGORA_TO_AGORA, JQRTCSwitchType.NE_TO_NE, JQRTCSwitchType.TEN_TO_TEN -> {
                Reporter.log("JQRTCManagerImpl switchLantaRen start switchType:$rtcJQRTCSwitchType")
                rtcService?.enterRoom(
                    roomId,
                    resolveAppKey(),
                    userId,
                    role
                ) { code, msg, data ->
                    Reporter.log("JQRTCManagerImpl switchLantaRen end switchType:$rtcJQRTCSwitchType code:$code msg:$msg")
                    // The role changes only on code 0, but the caller's callback gets every
                    // result.
                    if (code == 0) {
                        if (!hosted) {
                            enterSeat(true)
                        } else {
                            leaveSeat(true)
                        }
                    }
                    callback?.invoke(code, msg, data)
                }
            }
            else -> {

            }
        }
    }


    /**
     * Handles only switches into KGE: the new service is always TENCENT with isTenNormalRoom
     * false, matching enterKaraokeRoom. No onStop is called here. Every other switch type is
     * ignored and callback never fires.
     */
    override fun switchKaraokeRoom(
        roomId: String,
        userId: String,
        jqRtcRole: JQRtcRole,
        isHosted: Boolean,
        rtcJQRTCSwitchType: JQRTCSwitchType,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        when (rtcJQRTCSwitchType) {
            JQRTCSwitchType.NE_TO_KGE, JQRTCSwitchType.AGORA_TO_KGE, JQRTCSwitchType.TEN_TO_KGE -> {
                rtcService?.registerStatusCallback(object : (Int, String?) -> Unit {
                    // The status code is ignored, so the rebuild and rejoin also run after a
                    // failed status report.
                    override fun invoke(code: Int, msg: String?) {
                        updateRtcService(JQSDKType.TENCENT, false)
                        rtcService?.setAudioFrameObserver2(audioFrameCallback)
                        Reporter.log("JQRTCManagerImpl switchKaraokeRoom switchType:$rtcJQRTCSwitchType enterTalteTor $audioFrameCallback service:$rtcService")
                        rtcService?.joinRoom(roomId, resolveAppKey(), userId, jqRtcRole, true) { joinCode, joinMsg, data ->
                            if (joinCode == 0) {
                                if (!isHosted) {
                                    // Unlike switchLantaRen's same-SDK path, the seat change here
                                    // is unmuted.
                                    enterSeat(false)
                                } else {
                                    leaveSeat(false)
                                }
                            }
                            callback?.invoke(joinCode, joinMsg, data)
                        }
                    }
                })
            }
            else -> {

            }
        }
    }

    override fun getMusicVolume(): Int? {
        return rtcService?.getAudioVolume()
    }

    override fun isRtcInitialized(): Boolean {
        // recordTask is the last thing initRtcConfig's background setup assigns.
        return recordTask != null
    }

    override fun setRtcMode(clientRole: Int) {
        rtcService?.setClientRole(clientRole)
    }

    override fun setCaptureMode(captureMode: Int) {
        rtcService?.setCaptureMode(captureMode)
    }

    override fun enableEarMonitor(enable: Boolean) {
        rtcService?.setAudioMute(enable)
    }

    /**
     * Same as exitLantaRen with no callback to notify.
     */
    override fun stopLiveStream() {
        exitLantaRen(null)
    }

    override fun setPlayUrl(url: String) {
        rtcService?.startMixing(url)
    }

    /**
     * Null when there is no service, no userId, or a value that is not a decimal Int, for example
     * "abc" or "3000000000", which exceeds Int.MAX_VALUE.
     */
    override fun getRtcUid(): Int? {
        return rtcService?.userId?.toIntOrNull()
    }

    /**
     * 切换 RTC（实时通信）语音聊天室：先停止当前服务，状态回调后切换服务并重新进房。
     *
     * @param rtcType     目标 RTC 的类型。
     * @param type        切换类型。
     * @param channelId   房间 ID。
     * @param uid         用户 ID。
     * @param role        进房角色（主播、观众）。
     * @param isHosted    进房成功后为 false 时上麦，为 true 时下麦。
     * @param callback    切换操作的回调函数，用于处理切换结果。
     */
    private fun switchRtcLantaRen(
        rtcType: JQSDKType,
        type: JQRTCSwitchType,
        channelId: String,
        uid: String,
        role: JQRtcRole,
        isHosted: Boolean,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        // The stop is requested before the status callback is registered. The callback below
        // ignores code, so a failed stop still leads to a rebuild and rejoin.
        rtcService?.onStop()
        rtcService?.registerStatusCallback(object : (Int, String?) -> Unit {
            override fun invoke(code: Int, msg: String?) {
                // isTenNormalRoom is set to true for every KGE_TO_* target.
                updateRtcService(rtcType, true)
                rtcService?.setAudioFrameObserver2(audioFrameCallback)
                Reporter.log("JQRTCManagerImpl switchType:$type switchLantaRen $audioFrameCallback service:$rtcService")
                // resolveAppKey runs after updateRtcService, so the token matches the new type.
                // For example, KGE_TO_NE sets NET_EASE and sends neRtcToken.
                rtcService?.joinRoom(channelId, resolveAppKey(), uid, role, true) { joinCode, joinMsg, data ->
                    if (joinCode == 0) {
                        if (!isHosted) {
                            // The role is set directly with muted false, bypassing enterSeat, so
                            // speech recognition is not started on this path.
                            rtcService?.setAnchorRole(false, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
                        } else {
                            rtcService?.setAudienceRole(false, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
                        }
                    }
                    callback?.invoke(joinCode, joinMsg, data)
                }
            }

        })
    }

    override fun downloadFile(
        url: String,
        parentFile: File,
        fileName: String,
        callback: ((String) -> Unit)?,
        progressCallback: ((String, Int) -> Unit)?
    ) {
        val targetFile = File(parentFile, fileName)
        // Any existing file with this name counts as done, whatever its size. The callback path is
        // built by string concatenation rather than taken from the task.
        if (targetFile.exists()) {
            callback?.invoke(parentFile.absolutePath + "/" + fileName)
        } else {
            // Single connection, no pre-allocation, highest priority, and progress callbacks
            // spaced at least 16 ms apart.
            val task: DownloadTask =
                DownloadTask.Builder(url, parentFile).setFilename(fileName)
                    .setPreAllocateLength(false)
                    .setMinIntervalMillisCallbackProcess(16)
                    .setConnectionCount(1)
                    .setPriority(Int.MAX_VALUE)
                    .setPassIfAlreadyCompleted(false)
                    .build()
            // Only two listener slots are filled, progress and task end; every other slot is null.
            task.download(
                null,
                null,
                null,
                null,
                null, { task, offset, info ->
                    onDownloadProgress(
                        progressCallback,
                        url,
                        task,
                        offset,
                        info
                    )
                }, null, { task, cause, realCause, model ->
                    onDownloadFinished(
                        callback,
                        task,
                        cause,
                        realCause,
                        model
                    )
                }
            )
        }
    }

    override fun setAudioVolume(volume: Int) {
        rtcService?.setVolume(volume)
    }

    /**
     * With no config set, nothing is stored. Tokens are read only by resolveAppKey at join time,
     * so the current session is not updated.
     */
    override fun updateRtcToken(
        tenUserSig: String,
        neRtcToken: String,
        agoraRtcToken: String
    ) {
        // An empty token leaves the stored one unchanged.
        if (tenUserSig.isNotEmpty()) {
            rtcConfig?.tenUserSig = tenUserSig
        }
        if (neRtcToken.isNotEmpty()) {
            rtcConfig?.neRtcToken = neRtcToken
        }
        if (agoraRtcToken.isNotEmpty()) {
            rtcConfig?.agoraRtcToken = agoraRtcToken
        }
    }

    override fun adjustUserVolume(userId: String, volume: Int) {
        rtcService?.adjustUserVolume(userId, volume)
    }

    /**
     * Replaces the cloud record service with the one for rtcSdkType. If the background setup has
     * not created recordTask yet, the last two values are dropped.
     */
    override fun setMediaConfig(rtcSdkType: JQSDKType, audioChannels: Int, sampleRate: Int, volume: Int, bitsPerSample: Int) {
        Reporter.log("recordTask setRecordConfig rtcSdkType:$rtcSdkType")
        recordService = recordServiceFactory.getRecordService(rtcSdkType)
        recordService?.setFileConfig(audioChannels, sampleRate)
        recordTask?.setFileTimeAndCount(volume, bitsPerSample)
    }

    /**
     * The room id as the current service reports it; null before a room is entered.
     */
    override fun getRoomId2(): String? {
        return rtcService?.roomId
    }

    /**
     * Routing works as follows: when config.from converts to 1, the factory's room service is
     * used. Otherwise a given config.rtcType picks the factory's service for that type. Otherwise
     * the current rtcService is used. A null config takes the last route.
     */
    override fun enableAiNoise(enable: Boolean, config: AiNoiseConfig?) {
        val isTenRoom =
            config != null && config.from?.toInt() == 1
        if (isTenRoom) {
            rtcServiceFactory.getRoomService()?.enableAiNoise(enable, config)
        } else {
            val rtcType = config?.rtcType
            if (rtcType != null) {
                rtcServiceFactory.getServiceForType(rtcType)?.enableAiNoise(enable, config)
            } else {
                rtcService?.enableAiNoise(enable, config)
            }
        }
    }

    /**
     * Finishes both recordings first, then blocks the calling thread until the suspending
     * compression returns.
     */
    override fun compressRecordFile(): File? {
        leaveRoom()
        return runBlocking {
            FileManageUtils.compressRecordFile(rtcConfig)
        }
    }

    /**
     * TENCENT sends tenUserSig and NET_EASE sends neRtcToken. Any other type, including AGORA or a
     * null type, sends agoraRtcToken. With no config set the result is null.
     */
    private fun resolveAppKey(): String? {
        return when (rtcConfig?.rtcType) {
            JQSDKType.TENCENT -> {
                rtcConfig?.tenUserSig
            }
            JQSDKType.NET_EASE -> {
                rtcConfig?.neRtcToken
            }
            else -> rtcConfig?.agoraRtcToken
        }
    }

    /**
     * Same rebuild-and-rejoin as switchRtcLantaRen, but without onStop, and with isTenNormalRoom
     * true through updateRtcService's default. The status code is ignored, so the rejoin follows
     * any status report.
     */
    private fun switchAndEnterTalteTor(
        rtcType: JQSDKType,
        type: JQRTCSwitchType,
        channelId: String,
        uid: String,
        role: JQRtcRole,
        isHosted: Boolean,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        rtcService?.registerStatusCallback(object : (Int, String?) -> Unit {
            override fun invoke(code: Int, msg: String?) {
                updateRtcService(rtcType)
                rtcService?.setAudioFrameObserver2(audioFrameCallback)
                Reporter.log("JQRTCManagerImpl switchType:$type enterTalteTor $audioFrameCallback service:$rtcService")
                rtcService?.joinRoom(channelId, resolveAppKey(), uid, role, true) { joinCode, joinMsg, data ->
                    if (joinCode == 0) {
                        if (!isHosted) {
                            // On success the role is set directly with muted false. The caller's
                            // callback receives the join result whether it succeeded or failed.
                            rtcService?.setAnchorRole(false, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
                        } else {
                            rtcService?.setAudienceRole(false, rtcConfig?.usePhysics ?: CloudManager.isAudioNoiseEnabled())
                        }
                    }
                    callback?.invoke(joinCode, joinMsg, data)
                }
            }

        })
    }
}
