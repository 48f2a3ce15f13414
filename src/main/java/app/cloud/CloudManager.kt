/*
 * Gives the app one object through which it drives the cloud layer; nearly every member forwards
 * straight to JQCloudManager, and often several names lead to the same call. Members fall into
 * callback registration, IM login and rooms, message sending and sessions, RTC rooms and seats,
 * audio, and stream playback. The state kept here is the statistics callback, the last RTC mode
 * set, a cached capture volume and the pendingJoins set; other values are read from JQCloudManager
 * on each call. Callbacks live in JQCloudManager by key, so each add must be paired with a remove
 * aimed at the same registry. Chat-room message handlers are wrapped as member callbacks before
 * they are registered.
 */
package app.cloud

import app.chat.notify.ChatRoomMessageHandler
import app.cloud.callback.ChatRoomCallback
import app.cloud.callback.ChatRoomMemberCallback
import app.cloud.callback.ImCallback
import app.cloud.model.IMConversationInfo
import app.cloud.sdk.PlayerCallback
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.cloud.JQCloudManager
import com.lannevel.lib.avchat.cloud.JQSceneTypeElem
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.AudioFrameCallback
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback
import functions.MessageConsumer
import java.io.File
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * As a Kotlin object this is a single instance, so its fields are shared by every caller in the
 * process.
 */
object CloudManager {
    /** Rooms whose join is still waiting for its answer. */
    private val pendingJoins = HashSet<String>()

    /**
     * Only setStatisticsCallback writes this; statisticsCallback exposes it read-only and is null
     * until the first set.
     */
    private var statistics: ((String, Map<String, Any?>) -> Unit)? = null

    /** Where the cloud layer's statistics events go: the app hands in its event reporter. */
    val statisticsCallback: ((String, Map<String, Any?>) -> Unit)?
        get() = statistics

    /**
     * Stores the callback here and also registers an adapter with JQCloudManager that turns a null
     * event name into "" and null params into an empty map before calling it. A second call
     * replaces the value stored here.
     */
    fun setStatisticsCallback(callback: (String, Map<String, Any?>) -> Unit) {
        statistics = callback
        // JQCloudManager.StatsReporter reports through its own slot, which nothing else fills.
        JQCloudManager.setStatsCallback { event, params -> callback(event.orEmpty(), params.orEmpty()) }
    }

    // The calls the app makes under these names, handed to JQCloudManager (the cloud layer itself).
    // Room callbacks by key: the chat-room ones go with removeP2pCallback, the message handlers
    // with removeGroupCallbackById, the IM custom-message ones with removeGroupCallback.

    fun addChatRoomCallback(key: String, callback: ChatRoomCallback) = JQCloudManager.addRoomCallback(key, callback)
    /**
     * All four add names register in the same room-callback registry, so removeP2pCallback or
     * removeRoomStateListener with the same key undoes any of them. addRoomUsers is also
     * overloaded further down with a different meaning.
     */
    fun addChatRoomMessageCallback(key: String, callback: ChatRoomCallback) = JQCloudManager.addRoomCallback(key, callback)
    fun addP2pCallback(key: String, callback: ChatRoomCallback) = JQCloudManager.addRoomCallback(key, callback)
    fun addRoomUsers(key: String, callback: ChatRoomCallback) = JQCloudManager.addRoomCallback(key, callback)
    fun removeP2pCallback(key: String) = JQCloudManager.removeRoomCallback(key)
    /**
     * Takes a room id but clears the same registry as removeP2pCallback.
     */
    fun removeRoomStateListener(roomId: String) = JQCloudManager.removeRoomCallback(roomId)

    // The handlers registered under these names read the room's signals (custom messages with an
    // action code), which the IM layer hands only to member callbacks.
    private fun signals(handler: ChatRoomMessageHandler) = object : ChatRoomMemberCallback {
        // The adapter passes each batch of member-callback messages straight to the handler's
        // onMessagesReceived.
        override fun onMembersUpdated(messages: List<JQIMMessage>) = handler.onMessagesReceived(messages)
    }
    /**
     * Each call builds a new wrapper around the handler; removal goes by key alone, through
     * removeGroupCallbackById or removeRoomMessageListener.
     */
    fun addGroupMessageHandler(key: String, handler: ChatRoomMessageHandler) = JQCloudManager.addGroupCallback(key, signals(handler))
    fun addMessageHandler(key: String, handler: ChatRoomMessageHandler) = JQCloudManager.addGroupCallback(key, signals(handler))
    fun addPlayerListener(roomId: String, handler: ChatRoomMessageHandler) = JQCloudManager.addGroupCallback(roomId, signals(handler))
    fun setRoomLevel(roomId: String, handler: ChatRoomMessageHandler) = JQCloudManager.addGroupCallback(roomId, signals(handler))
    fun removeGroupCallbackById(key: String) = JQCloudManager.removeGroupCallback(key)
    fun removeRoomMessageListener(roomId: String) = JQCloudManager.removeGroupCallback(roomId)

    /**
     * These names fill the chat-callback registry, emptied by key through removeGroupCallback or
     * removeMicListener.
     */
    fun addGroupCallback(key: String, callback: ImCallback) = JQCloudManager.addChatCallback(key, callback)
    fun registerCustomMessageCallback(key: String, callback: ImCallback) = JQCloudManager.addChatCallback(key, callback)
    fun removeGroupCallback(key: String) = JQCloudManager.removeChatCallback(key)
    fun removeMicListener(roomId: String) = JQCloudManager.removeChatCallback(roomId)

    fun addRtcCallback(key: String, callback: RtcEventCallback) = JQCloudManager.addRtcCallback(key, callback)
    fun addRtcEventCallback(key: String, callback: RtcEventCallback) = JQCloudManager.addRtcCallback(key, callback)
    fun startPlay(key: String, callback: RtcEventCallback) = JQCloudManager.addRtcCallback(key, callback)
    fun removeRtcCallback(key: String) = JQCloudManager.removeRtcCallback(key)
    /**
     * Removes the enter-room callback registered for this id; the id may be null.
     */
    fun releaseTalteTor(talteTorId: String?) = JQCloudManager.removeEnterRoomCallback(talteTorId)
    /**
     * Returns JQCloudManager's own stats slot, the one setStatisticsCallback fills with its
     * adapter, not the statistics field above.
     */
    fun getStatsCallback() = JQCloudManager.getStatsCallback()

    // IM login, rooms and sessions
    fun loginNetIm(userId: String, token: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.netImLogin(userId, token, callback)
    /**
     * Reads JQCloudManager's last error code on every call, so it changes after any failing
     * operation.
     */
    fun getEnterCode(): Int = JQCloudManager.getLastErrorCode()
    /**
     * The explicit JVM name keeps this property's getter from clashing with getEnterCode() on the
     * JVM.
     */
    val enterCode: Int @JvmName("enterCodeValue") get() = getEnterCode()
    fun isImConnected(sdkType: JQSDKType): Boolean = JQCloudManager.isImLoggedIn(sdkType)
    /**
     * The sdk-typed checks go through isImRoomJoinedBySdk; isInChatRoom and isRoomJoinedRtc below
     * ask isImRoomJoined with only the room id.
     */
    fun isRoomInIm(sdkType: JQSDKType?, roomId: String): Boolean = JQCloudManager.isImRoomJoinedBySdk(sdkType, roomId)
    fun isInRoom(sdkType: JQSDKType?, roomId: String): Boolean = JQCloudManager.isImRoomJoinedBySdk(sdkType, roomId)
    fun isInChatRoom(roomId: String): Boolean = JQCloudManager.isImRoomJoined(roomId)
    fun isRoomJoinedRtc(roomId: String): Boolean = JQCloudManager.isImRoomJoined(roomId)
    fun enterChatRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String?) -> Unit)? = null) = JQCloudManager.enterChatRoom(roomId, sdkType, callback = callback)
    fun joinChatRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String?) -> Unit)? = null) = JQCloudManager.enterChatRoom(roomId, sdkType, callback = callback)
    /**
     * Only this variant passes an extension; the callback is named because the extension takes the
     * slot before it.
     */
    fun joinChatRoomWithDefaults(roomId: String, sdkType: JQSDKType, extension: String? = null, callback: ((Int, String?) -> Unit)? = null) =
        JQCloudManager.enterChatRoom(roomId, sdkType, extension, callback = callback)
    /**
     * Channel helpers fix the SDK to NET_EASE and pass no callback.
     */
    fun joinImChannel(channelId: String) = JQCloudManager.enterChatRoom(channelId, JQSDKType.NET_EASE)
    fun leaveChatRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String?) -> Unit)? = null) = JQCloudManager.leaveChatRoom(roomId, sdkType, callback)
    fun leaveChatRoomWithDefaults(roomId: String, sdkType: JQSDKType) = JQCloudManager.leaveChatRoom(roomId, sdkType)
    fun quitChannel(channelId: String) = JQCloudManager.leaveChatRoom(channelId, JQSDKType.NET_EASE)
    /**
     * Routes to exitImRoomAndDeleteContacts rather than to any lookup.
     */
    fun getRoomInfo(roomId: String, sdkType: JQSDKType?) = JQCloudManager.exitImRoomAndDeleteContacts(roomId, sdkType)
    fun exitRoom(roomId: String) = JQCloudManager.exitImRoom(roomId)
    /**
     * Routes to exitImRoom.
     */
    fun setCurrentChannel(channelId: String) = JQCloudManager.exitImRoom(channelId)
    fun addRoomUsers(sdkType: JQSDKType, roomId: String, userIds: List<String>) = JQCloudManager.addRoomMembers(sdkType, roomId, userIds)
    /**
     * Routes to deleteRoomHistory.
     */
    fun setRoomLevelWithDefaults(sdkType: JQSDKType, roomId: String) = JQCloudManager.deleteRoomHistory(sdkType, roomId)
    fun getRoomOnlineCount(sdkType: JQSDKType, roomId: String, callback: (Int, String?, Int) -> Unit) =
        JQCloudManager.fetchRoomMemberCount(sdkType, roomId) { code, msg, count -> callback(code, msg, count ?: 0) }
    fun stopImAudio() = JQCloudManager.disconnectIm()
    fun releaseAllManagers() = JQCloudManager.releaseAllSessions()

    /**
     * Chooses the send path from the message's environment: CHATROOM goes to sendChatRoomMessage,
     * anything else to sendIMMessage. A null message fails the CHATROOM test and then returns at
     * the elvis, so nothing is sent and the callback is never called.
     */
    fun sendImMessage(message: JQIMMessage?, callback: ((Int, String?, JQIMMessage?) -> Unit)?) {
        // a chat room's message goes into its room (the room inputs build them so); the others are 1:1 messages
        if (message?.msgEnvType == JQMsgEnvType.CHATROOM) JQCloudManager.sendChatRoomMessage(message, callback)
        else JQCloudManager.sendIMMessage(message ?: return, callback)
    }
    /**
     * These two always send as 1:1 messages, whatever msgEnvType says.
     */
    fun sendImMessageSecond(message: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)?) = JQCloudManager.sendIMMessage(message, callback)
    fun sendImMessageThird(message: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)?) = JQCloudManager.sendIMMessage(message, callback)
    /**
     * Always sends into a chat room, whatever msgEnvType says.
     */
    fun sendMessage(message: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)? = null) = JQCloudManager.sendChatRoomMessage(message, callback)
    /**
     * Sends nothing; it only reports the failed send to StatsReporter with the status "fail".
     */
    fun sendImMessageFailed(message: JQIMMessage, code: Int, msg: String?) = JQCloudManager.StatsReporter.reportSendMessage(message, code, msg, "fail")

    fun sendSessionEnv(sdkType: JQSDKType, contactId: String?, envType: JQMsgEnvType) = JQCloudManager.openImSession(sdkType, contactId, envType)
    fun clearUnreadCount(sdkType: JQSDKType, contactId: String?, envType: JQMsgEnvType) = JQCloudManager.closeImSession(sdkType, contactId, envType)
    /**
     * Both names mark the conversation read through the same call.
     */
    fun syncSession(sdkType: JQSDKType, sessionId: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.markConversationRead(sdkType, sessionId, callback)
    fun updateSession(sdkType: JQSDKType, sessionId: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.markConversationRead(sdkType, sessionId, callback)
    fun deleteSession(sdkType: JQSDKType, sessionId: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.deleteConversation(sdkType, sessionId, callback)
    fun deleteP2PSession(sdkType: JQSDKType, sessionId: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.deleteConversation(sdkType, sessionId, callback)
    /**
     * Suspends until deleteConversation answers and resumes with true only for code 0. The
     * isActive check stops a late or repeated answer from resuming a cancelled or already-resumed
     * continuation. If no answer ever comes, the caller waits until cancelled.
     */
    suspend fun deleteSessionAndMessage(sdkType: JQSDKType, sessionId: String): Boolean = suspendCancellableCoroutine { continuation ->
        JQCloudManager.deleteConversation(sdkType, sessionId) { code, _ -> if (continuation.isActive) continuation.resume(code == 0) }
    }
    fun addSessionCallback(sdkType: JQSDKType, sessionId: String, callback: ((Int, String?, IMConversationInfo?) -> Unit)?) =
        JQCloudManager.fetchSessionDetail(sdkType, sessionId, callback)
    fun queryImSessions(sdkType: JQSDKType, anchor: IMConversationInfo?, page: Int, callback: ((Int, String?, List<IMConversationInfo>?) -> Unit)?) =
        JQCloudManager.fetchRoomList(sdkType, anchor, page, callback)
    /**
     * This variant lets the caller set the page size, 50 by default; the two below leave the limit
     * to JQCloudManager. A time of -1 is passed on unchanged.
     */
    fun getImHistory(sdkType: JQSDKType, sessionId: String, anchor: JQIMMessage?, timeStamp: Long = -1L, count: Int = 50, callback: ((Int, String?, List<JQIMMessage>?) -> Unit)?) =
        JQCloudManager.fetchImMessages(sdkType, sessionId, anchor, timeStamp, limit = count, callback = callback)
    fun queryImHistory(sdkType: JQSDKType, sessionId: String, anchor: JQIMMessage?, msgTime: Long = -1L, callback: ((Int, String?, List<JQIMMessage>?) -> Unit)?) =
        JQCloudManager.fetchImMessages(sdkType, sessionId, anchor, msgTime, callback = callback)
    fun pullMessageHistory(sdkType: JQSDKType, sessionId: String, anchor: JQIMMessage?, time: Long = -1L, callback: ((Int, String?, List<JQIMMessage>?) -> Unit)?) =
        JQCloudManager.fetchImMessages(sdkType, sessionId, anchor, time, callback = callback)
    /**
     * An overload of getImHistory told apart by parameter order; it reads room history through
     * fetchRoomMessages instead of session history.
     */
    fun getImHistory(roomId: String, start: Long, count: Int, anchor: JQIMMessage?, sdkType: JQSDKType?, callback: (Int, String?, List<JQIMMessage>?) -> Unit) =
        JQCloudManager.fetchRoomMessages(roomId, start, count, anchor, sdkType, callback)
    fun getImHistoryWithDefaults(roomId: String, pageSize: Int, lasMsg: JQIMMessage?, callback: (Int, String?, List<JQIMMessage>?) -> Unit) =
        JQCloudManager.fetchRoomMessages(roomId, count = pageSize, remoteMsg = lasMsg, callback = callback)

    // RTC rooms, seats and state
    private var rtcMode = 0
    /**
     * The mode is kept here as well as forwarded, because getRtcMode reads this copy, which stays
     * 0 until the first set.
     */
    fun setRtcMode(mode: Int) {
        rtcMode = mode
        JQCloudManager.setRtcMode(mode)
    }
    fun getRtcMode(): Int = rtcMode
    fun isRtcReady(): Boolean = JQCloudManager.isRtcJoined()
    fun judgeIsInTalteTor(): Boolean = JQCloudManager.isRtcJoined()
    /**
     * Speaker, audio and mic checks all ask isAudioPublishing, so they always agree.
     */
    fun isRtcSpeakerOn(): Boolean = JQCloudManager.isAudioPublishing()
    /**
     * JvmName avoids a clash between this property's getter and the isRtcSpeakerOn() function;
     * isRtcAudioOn below does the same.
     */
    val isRtcSpeakerOn: Boolean @JvmName("rtcSpeakerOn") get() = isRtcSpeakerOn()
    fun isRtcAudioOn(): Boolean = JQCloudManager.isAudioPublishing()
    val isRtcAudioOn: Boolean @JvmName("rtcAudioOn") get() = isRtcAudioOn()
    fun isOnMic(): Boolean = JQCloudManager.isAudioPublishing()
    /**
     * Given a user id these names ask isRtcUserJoined; the no-argument isInTalteTor asks only
     * whether this client has joined.
     */
    fun isInTalteTor(userId: String?): Boolean = JQCloudManager.isRtcUserJoined(userId)
    fun isInTalteTor(): Boolean = JQCloudManager.isRtcJoined()
    fun judgeIsOnMic(userId: String?): Boolean = JQCloudManager.isRtcUserJoined(userId)
    /**
     * Forwards every flag by position into enterLantaRen.
     */
    fun joinRoom(rtcType: JQSDKType, roomId: String, userId: String, isAnchor: Boolean, isReport: Boolean, sceneType: JQSceneTypeElem, isUploadError: Boolean,
                 callback: ((Int, String?, String?) -> Unit)?) =
        JQCloudManager.enterLantaRen(rtcType, roomId, userId, isAnchor, isReport, sceneType, isUploadError, callback)
    /**
     * Turns null message and result strings into "" because this callback takes non-null strings.
     */
    fun joinLantaRen(rtcType: JQSDKType, talteTorId: String, userId: String, openMyAudio: Boolean, isBroadCastJoinEvent: Boolean, sceneTypeElem: JQSceneTypeElem,
                     joinRoomCarry: Boolean, callBack: (Int, String, String) -> Unit) =
        JQCloudManager.enterLantaRen(rtcType, talteTorId, userId, openMyAudio, isBroadCastJoinEvent, sceneTypeElem, joinRoomCarry) { code, msg, result ->
            callBack(code, msg.orEmpty(), result.orEmpty())
        }
    /**
     * vocal goes into the slot that joinRoom fills with isAnchor; the remaining enterLantaRen
     * flags keep their defaults.
     */
    fun joinTalteTor(rtcType: JQSDKType, talteTorId: String, userId: String, vocal: Boolean, subscribeVideo: Boolean, scene: JQSceneTypeElem,
                     callback: ((Int, String?, String?) -> Unit)?) =
        JQCloudManager.enterLantaRen(rtcType, talteTorId, userId, vocal, sceneType = scene, callback = callback)
    /**
     * The inverted listener flag fills that same slot: joinAsListener true passes false.
     */
    fun joinTalteTor(sdkType: JQSDKType, roomId: String, cloudUid: String, enableCameraVideo: Boolean, enableAudio: Boolean, sceneType: JQSceneTypeElem,
                     joinAsListener: Boolean, callback: ((Int, String?, String?) -> Unit)?) =
        JQCloudManager.enterLantaRen(sdkType, roomId, cloudUid, !joinAsListener, sceneType = sceneType, callback = callback)
    fun switchRoom(imRoomId: String?, talteTorId: String, userId: String, isAnchor: Boolean, switchType: JQRTCSwitchType, toImType: JQSDKType,
                   sceneType: JQSceneTypeElem, isReport: Boolean, reason: String?, callback: ((Int, String?, String?) -> Unit)?) =
        JQCloudManager.switchTalteTor(imRoomId, talteTorId, userId, isAnchor, switchType, toImType, sceneType, isReport, reason, callback)
    fun switchRtcSdk(imRoomId: String?, talteTorId: String, userId: String, isAnchor: Boolean, switchType: JQRTCSwitchType, toImType: JQSDKType,
                     sceneType: JQSceneTypeElem, isReport: Boolean, reason: String?, callback: ((Int, String?, String?) -> Unit)?) =
        JQCloudManager.switchTalteTor(imRoomId, talteTorId, userId, isAnchor, switchType, toImType, sceneType, isReport, reason, callback)
    /**
     * Pauses RTC media before a switch.
     */
    fun prepareSwitch() = JQCloudManager.pauseRtcMedia()
    /**
     * An empty source and no callback are the defaults; leaveTalteTor passes no callback.
     */
    fun leaveLantaRen(source: String = "", callback: ((Int, String?) -> Unit)? = null) = JQCloudManager.leaveLantaRen(source, callback)
    fun leaveTalteTor(source: String) = JQCloudManager.leaveLantaRen(source)
    fun exitTalteTor(source: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.leaveLantaRen(source, callback)
    fun clearRoomInfo() = JQCloudManager.clearTalteTorCache()
    fun setRoomState(state: Int) = JQCloudManager.setPlayState(state)
    fun enterSeat(isAnchor: Boolean = false) = JQCloudManager.enterSeat(isAnchor)
    fun enterSeatWithDefaults() = JQCloudManager.enterSeat()
    fun leaveSeat(isAnchor: Boolean = false) = JQCloudManager.leaveSeat(isAnchor)
    fun leaveSeatWithDefaults() = JQCloudManager.leaveSeat()
    /**
     * leaveMic is leaveSeat with its default argument.
     */
    fun leaveMic() = JQCloudManager.leaveSeat()
    fun releaseRtc() = JQCloudManager.releaseRtcManager()
    fun refreshNetRtcToken(token: String?) = JQCloudManager.refreshNetRtcToken(token)
    fun setRtcTokens(neToken: String?, tenSign: String?, agoraToken: String?) = JQCloudManager.refreshUserSigs(neToken, tenSign, agoraToken)
    fun getRtcToken(): String? = JQCloudManager.rtcToken
    /**
     * Gives an empty string when JQCloudManager has no RTC uid.
     */
    fun getUuid(): String = JQCloudManager.getRtcUid()?.toString().orEmpty()
    fun activateLicense(license: String, callback: ((Int, String?) -> Unit)?) = JQCloudManager.activateLicense(license, callback)

    // Audio: volumes, music, frames and the feedback recording
    fun setRtcAudioMode(style: Int) = JQCloudManager.setRtcAudioMode(style)
    fun updateAiNoiseConfig(enable: Boolean, config: AiNoiseConfig?) = JQCloudManager.setAiNoiseEnabled(enable, config)
    /**
     * Both go through rtcManager with safe calls, so they do nothing while it is null.
     */
    fun setRtcDeviceMode(volume: Int) { JQCloudManager.rtcManager?.setVolume(volume) }
    fun enableEarMonitor(enable: Boolean) { JQCloudManager.rtcManager?.enableEarMonitor(enable) }
    private var micVolume: Int? = null
    /** The capture volume the audio panel reads back (rtcVersion) after setting it (rtcUserRole). */
    val rtcVersion: Int? get() = micVolume
    /**
     * Setting caches the value, which rtcVersion and this getter read back, and forwards it to
     * setEarMonitorVolume. A null clears the cache and forwards nothing, and the cache stays null
     * until the first set.
     */
    var rtcUserRole: Int?
        get() = micVolume
        set(value) {
            micVolume = value
            value?.let { JQCloudManager.setEarMonitorVolume(it) }
        }
    /** The playback volume: read from the RTC service (rtcState), set through rtcStatus. */
    val rtcState: Int? get() = JQCloudManager.rtcManager?.getMusicVolume()
    /**
     * Reads go live to getMusicVolume and writes go to setVolume. Both are skipped when rtcManager
     * is null, and writing null does nothing.
     */
    var rtcStatus: Int?
        get() = rtcState
        set(value) { value?.let { JQCloudManager.rtcManager?.setVolume(it) } }
    /**
     * Sets the same volume as rtcUserRole but skips the cache, so rtcVersion does not reflect it.
     */
    fun setRtcPlayState(volume: Int) = JQCloudManager.setEarMonitorVolume(volume)
    fun setRtcFlags(mute: Boolean, muteAll: Boolean) = JQCloudManager.setRtcAudioMuted(mute, muteAll)
    /** The KTV song's position, track offset and original-vocal switch, routed as KaraokeMusicManager routes the same three. */
    fun setRtcVolume(position: Int) = JQCloudManager.setRtcVideoProfile(position)
    fun setRtcAudioVolume(offset: Int) = JQCloudManager.setRtcCaptureMode(offset)
    fun setAudioNoise(isOriginal: Boolean) = JQCloudManager.setRtcMuted(isOriginal)
    fun startMusicAccompany(musicId: String, originalUrl: String, accompanyUrl: String, playOriginal: Boolean) =
        JQCloudManager.startMusicAccompany(musicId, originalUrl, accompanyUrl, playOriginal)
    fun stopRtcAudio() = JQCloudManager.stopMusicPlay()
    fun stopAudioSend() = JQCloudManager.stopMusicMix()
    fun startReceiveAudioFrame(callback: AudioFrameCallback) = JQCloudManager.startReceiveAudioFrame(callback)
    fun stopReceiveAudioFrame() = JQCloudManager.stopReceiveAudioFrame()
    fun pushAudioFrame(data: ByteArray?) = JQCloudManager.pushAudioData(data)
    /**
     * Both names start the same recording with the remote and local time and count settings.
     */
    fun setFeedbackConfig(sdkType: JQSDKType, timeRemote: Int, countRemote: Int, timeLocal: Int, countLocal: Int) =
        JQCloudManager.startRecording(sdkType, timeRemote, countRemote, timeLocal, countLocal)
    fun setRtcEncoding(sdkType: JQSDKType, timeRemote: Int, countRemote: Int, timeLocal: Int, countLocal: Int) =
        JQCloudManager.startRecording(sdkType, timeRemote, countRemote, timeLocal, countLocal)
    fun startFeedbackRecord() = JQCloudManager.startFeedbackRecord()
    fun stopRtcPublish() = JQCloudManager.stopRecording()
    fun getUploadFile(): File? = JQCloudManager.getRtcFile()
    /**
     * JQCloudManager receives a directory: the file's parent, or the file itself when it has none,
     * plus fileName. For /a/b/c.mp3 that is /a/b. The progress adapter turns a null path into "".
     */
    fun downloadToFile(url: String, file: File, fileName: String, callback: ((String) -> Unit)?, progress: ((String, Int) -> Unit)?) =
        JQCloudManager.downloadFile(url, file.parentFile ?: file, fileName, callback, progress?.let { p -> { path: String?, percent: Int -> p(path.orEmpty(), percent) } })

    // Pulled streams and players
    fun setPlayerSettings(settings: PlayerSettingInfo) = JQCloudManager.configPlayManager(settings)
    fun initPlayerManager() = JQCloudManager.initPlayManager()
    /**
     * Upload of errors defaults to true for this overload.
     */
    fun startPlay(url: String?, sdkType: JQSDKType, talteTorId: String?, isUploadError: Boolean? = true, callback: ((Int, String?) -> Unit)?) =
        JQCloudManager.startPlay(url, sdkType, talteTorId, isUploadError, callback)
    /**
     * The listener is registered under the room id before playback starts, so it is in place when
     * playback begins; with a null listener playback starts without one, and the start itself
     * reports to no callback.
     */
    fun startPlay(url: String?, sdkType: JQSDKType, roomId: String, listener: PlayerCallback?) {
        listener?.let { JQCloudManager.addPlayerCallback(url, sdkType, roomId, it) }
        JQCloudManager.startPlay(url, sdkType, roomId, callback = null)
    }
    fun pullStream(url: String?, sdkType: JQSDKType, talteTorId: String?, callback: ((Int, String?) -> Unit)?) =
        JQCloudManager.startPlay(url, sdkType, talteTorId, callback = callback)
    fun startPullStream(url: String?, sdkType: JQSDKType, talteTorId: String?, callback: ((Int, String?) -> Unit)?) =
        JQCloudManager.startPlay(url, sdkType, talteTorId, callback = callback)
    /**
     * This overload fixes the SDK to NET_EASE.
     */
    fun startPullStream(url: String?, channelId: String) = JQCloudManager.startPlay(url, JQSDKType.NET_EASE, channelId, callback = null)
    fun stopPullStream(url: String?) = JQCloudManager.stopPlay(url)
    fun stopPlay(url: String?) = JQCloudManager.stopPlay(url)
    fun addPlayerCallback(url: String?, sdkType: JQSDKType, key: String, callback: PlayerCallback) = JQCloudManager.addPlayerCallback(url, sdkType, key, callback)
    fun startPlayerWithCallback(url: String?, sdkType: JQSDKType, key: String, callback: PlayerCallback) = JQCloudManager.addPlayerCallback(url, sdkType, key, callback)
    fun removePlayerCallback(url: String?, key: String) = JQCloudManager.removePlayerCallback(url, key)

    /**
     * Fed a timeout value as a MessageConsumer; accept passes it to onTimeout.
     */
    private class TimeoutRemover internal constructor(private val showToast: Boolean, private val roomId: String) : MessageConsumer<Long> {
        fun onTimeout(timeout: Long) {
            if (showToast) {
                ToastUtils.showLong("进入房间失败，请退出重进...")
            }
            // Drops the room from pendingJoins after the optional long toast; removing a room that
            // is not there leaves the set unchanged.
            pendingJoins.remove(roomId)
        }

        override fun accept(t: Long) {
            onTimeout(t)
        }

    }
}
