/*
 * Puts IM, RTC and stream-player calls behind one singleton that holds an IM manager, a player
 * manager and an RTC manager, each created when the object loads and reached through a null-check
 * on every use, so a null manager turns a call into a no-op or a null, false or empty default.
 * Most methods forward straight to one manager. The join, send, login, leave and pull methods
 * first report a "start" event through the nested StatsReporter, then report again from the
 * manager's result callback before passing the result on. Reports reach the host only once
 * setStatsCallback has set the shared sink; until then they are dropped. RTC tokens are cached
 * here and pushed to the RTC manager, and switchTalteTor uses the switch type to decide whether an
 * IM re-login must succeed before the RTC switch runs.
 */
package com.lannevel.lib.avchat.cloud

import app.cloud.log.Reporter as AvLog
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.lib.avchat.agora.bean.AiNoiseConfig
import com.lannevel.lib.avchat.agora.bean.PlayerSettingInfo
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2 as JQIMCustomMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMTextMessage
import com.lannevel.lib.avchat.cloud.rtc.AudioFrameCallback
import com.lannevel.lib.avchat.cloud.rtc.RtcEventCallback as JQRTCCallback
import com.lannevel.lib.avchat.cloud.rtc.TalteTorService as JQRTCManager
import com.lannevel.lib.avchat.cloud.rtc.JQRTCManagerImpl
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.lannevel.lib.avchat.cloud.rtc.JQRtcRole
import com.lannevel.lib.avchat.cloud.rtc.RtcConfig
import com.lannevel.lib.avchat.cloud.rtc.TalteTorStats as RtcNetworkStats
import com.lannevel.lib.avchat.cloud.rtc.RtcRemoteStats as RtcRemoteAudioStats
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import app.cloud.callback.ImCallback as JQChatCallback
import app.cloud.callback.ChatRoomCallback as JQGroupCallback
import app.cloud.model.StringHolder as IMEventListener
import app.cloud.model.RoomIdHolder as IMInfoProvider
import app.cloud.model.IMConfig as IMInitConfig
import app.cloud.model.IMConversationInfo as JQConversation
import app.cloud.model.IMService as JQIMManager
import app.cloud.model.RoomManagerImpl as JQIMManagerImpl
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import app.cloud.sdk.PlayerCallback as JQPlayerCallback
import app.cloud.sdk.PlayerManager as JQPlayerManager
import app.cloud.sdk.PlayerManagerImpl as JQPlayerManagerImpl

object JQCloudManager {
    /**
     * Set by refreshUserSigs and refreshNetRtcToken, and readable from outside only through
     * rtcToken.
     */
    private var neRtcToken: String? = null
    val rtcToken: String? get() = neRtcToken
    /**
     * Holds the last value passed to setAiNoiseEnabled; isAudioNoiseEnabled reads this cache, not
     * the RTC manager.
     */
    private var aiNoiseEnabled: Boolean = false
    /**
     * Written and read only through setPlayState and getPlayState; nothing in this object
     * interprets the value.
     */
    private var playState: Int = 0
    /**
     * Starts as true and is read through getCloudEnabled.
     */
    private var cloudEnabled: Boolean = true
    /**
     * Cached copy of the signature last given to refreshTenUserSig or refreshUserSigs;
     * refreshTenUserSig can set it to null.
     */
    private var tenUserSig: String? = null
    private var agoraUserSig: String? = null
    /**
     * Set to true by initImManager before it calls the manager, so the flag is true even when the
     * IM manager is null.
     */
    private var isImManagerInit: Boolean = false
    private var isPlayManagerInit: Boolean = false
    /**
     * Local mirror of the callbacks registered with the RTC manager, keyed by callback id; the
     * concurrent map lets add, remove and getRtcCallbacks run from different threads, and reusing
     * an id replaces the earlier callback.
     */
    private var rtcCallbacks: ConcurrentHashMap<String, JQRTCCallback> = ConcurrentHashMap()
    /**
     * Single sink for every StatsReporter event: it receives an event name and a string map, and
     * while it is null each report is built and then discarded.
     */
    private var statsCallback: ((String?, Map<String, String>?) -> Unit)? = null
    /**
     * Stands in for AGORA in enterChatRoom and is the source SDK returned for every AGORA_* switch
     * type in getSdkTypeFromSwitch.
     */
    private var defaultSdkType: JQSDKType = JQSDKType.NET_EASE
    private var imManager: JQIMManager? = JQIMManagerImpl()
    /**
     * Holds StatusCode.INVALID.value until setLastErrorCode stores a code.
     */
    private var lastErrorCode: Int = StatusCode.INVALID.value
    private var playerManager: JQPlayerManager? = JQPlayerManagerImpl()
    /**
     * Internal rather than private, so other code in the module can reach the RTC manager
     * directly, bypassing the logging and stats in this object.
     */
    internal var rtcManager: JQRTCManager? = JQRTCManagerImpl()
    /**
     * The map is created on the first getErrorToastTimerDisposableMap call. It is a plain HashMap,
     * so callers must keep access on one thread or synchronize it themselves.
     */
    private val errorToastTimerDisposableMapLazy: Lazy<MutableMap<String, Disposable>> = lazy { HashMap<String, Disposable>() }

    /**
     * Registers under the raw id, while addP2pCallback prefixes its id before calling the same
     * addCallback; removeChatCallback must therefore get the same raw id.
     */
    fun addChatCallback(callbackId: String, callback: JQChatCallback) {
        imManager?.addCallback(callbackId, callback)
    }

    /**
     * Stores the callback under "v2_group_" plus the id. For example, id "a" is kept as
     * "v2_group_a", so only removeGroupCallback("a") removes it, not removeRoomCallback("a").
     */
    fun addGroupCallback(callbackId: String, callback: JQGroupCallback) {
        imManager?.addRoomCallback("v2_group_$callbackId", callback)
    }

    /**
     * Hands both registration lambdas to the manager unchanged; either may be null.
     */
    fun addImListener(imSdkType: JQSDKType, listenerRegister: ((IMEventListener) -> Unit)?, infoProviderRegister: ((IMInfoProvider) -> Unit)?) {
        imManager?.setIMCallback(imSdkType, listenerRegister, infoProviderRegister)
    }

    /**
     * Stores the callback as "v2_p2p_" plus the id, in the same store that addChatCallback uses,
     * so removal must go through removeP2pCallback.
     */
    fun addP2pCallback(callbackId: String, callback: JQChatCallback) {
        imManager?.addCallback("v2_p2p_$callbackId", callback)
    }

    /**
     * The player manager keys callbacks by stream URL and id; removePlayerCallback needs the same
     * pair.
     */
    fun addPlayerCallback(url: String?, sdkType: JQSDKType, callbackId: String, callback: JQPlayerCallback) {
        AvLog.log("JQCloudManager addPlayerCallback callbackId$callbackId")
        playerManager?.addCallback(url, sdkType, callbackId, callback)
    }

    /**
     * Uses the raw id in the same room-callback store as addGroupCallback, whose prefix keeps the
     * two kinds of id apart.
     */
    fun addRoomCallback(callbackId: String, callback: JQGroupCallback) {
        imManager?.addRoomCallback(callbackId, callback)
    }

    /**
     * The callback goes into the local map before it is forwarded, so getRtcCallbacks lists it
     * even when the RTC manager is null.
     */
    fun addRtcCallback(callbackId: String, callback: JQRTCCallback) {
        AvLog.log("JQCloudManager addRtcCallback callbackId:" + callbackId)
        rtcCallbacks[callbackId] = callback
        rtcManager?.addRtcCallback(callbackId, callback)
    }

    fun configPlayManager(playerSettingInfo: PlayerSettingInfo) {
        AvLog.log("JQCloudManager playManagerConfig")
        playerManager?.setSettings(playerSettingInfo)
    }

    /**
     * Forwards to the manager's setUserType with mode 3 unless the caller passes another mode.
     */
    fun deleteRoomHistory(imSdkType: JQSDKType, roomId: String, mode: Int = 3) {
        imManager?.setUserType(imSdkType, roomId, mode)
    }

    fun disconnectIm() {
        imManager?.disconnect()
    }

    /**
     * Safe to pass null; the config goes to initialize unchanged.
     */
    fun initImManager(imInit: IMInitConfig?) {
        AvLog.log("JQCloudManager imManagerInit")
        isImManagerInit = true
        imManager?.initialize(imInit)
    }

    fun isImLoggedIn(imSdkType: JQSDKType): Boolean {
        // Comparing with true maps a null manager or null answer to false.
        return imManager?.isLoggedIn(imSdkType) == true
    }

    fun isImRoomJoined(imRoomId: String): Boolean {
        return imManager?.isInRoom(imRoomId) ?: false
    }

    /**
     * The answer comes from the manager's hasPermission check for that SDK type and room.
     */
    fun isImRoomJoinedBySdk(sdkType: JQSDKType?, imRoomId: String): Boolean {
        return imManager?.hasPermission(sdkType, imRoomId) ?: false
    }

    fun isRtcJoined(): Boolean {
        return rtcManager?.isInRoom() ?: false
    }

    fun isAudioPublishing(): Boolean {
        return rtcManager?.isAudioPublishing() ?: false
    }

    fun isRtcInitialized(): Boolean {
        return rtcManager?.isRtcInitialized() ?: false
    }

    /**
     * Answered by the RTC manager's isAnchor check for the given user id; false when there is no
     * manager.
     */
    fun isRtcUserJoined(userId: String?): Boolean {
        return rtcManager?.isAnchor(userId) ?: false
    }

    /**
     * Same call as setRtcClientRole; both reach the RTC manager's setRtcMode.
     */
    fun setRtcMode(clientRole: Int) {
        rtcManager?.setRtcMode(clientRole)
    }

    fun setRtcMuted(mute: Boolean) {
        rtcManager?.setMuted(mute)
    }

    fun startReceiveAudioFrame(callback: AudioFrameCallback) {
        AvLog.log("JQCloudManager startReceiveAudioFrame")
        rtcManager?.startReceiveAudioFrame(callback)
    }

    fun stopMusicMix() {
        rtcManager?.stopMusicMix()
    }

    /**
     * Runs the same stopMusicMix call as stopMusicMix.
     */
    fun stopMusicPlay() {
        rtcManager?.stopMusicMix()
    }

    fun stopReceiveAudioFrame() {
        AvLog.log("JQCloudManager stopReceiveAudioFrame")
        rtcManager?.stopReceiveAudioFrame()
    }

    /**
     * The byte array, which may be null, goes to pushAudioFrame as given.
     */
    fun pushAudioData(data: ByteArray?) {
        rtcManager?.pushAudioFrame(data)
    }

    fun openImSession(imSdkType: JQSDKType, contactId: String?, sessionType: JQMsgEnvType) {
        // Opens the session through the manager's enterChatRoom.
        imManager?.enterChatRoom(imSdkType, contactId, sessionType)
    }

    fun closeImSession(imSdkType: JQSDKType, contactId: String?, sessionType: JQMsgEnvType) {
        // Closes the session through the manager's revokeMessage, the same call that
        // markConversationRead makes with JQMsgEnvType.SESSION.
        imManager?.revokeMessage(imSdkType, contactId, sessionType)
    }

    fun deleteConversation(sdkType: JQSDKType, conversationId: String, callback: ((Int, String?) -> Unit)?) {
        imManager?.deleteRecentMessageByKey(sdkType, conversationId, callback)
    }

    fun markConversationRead(sdkType: JQSDKType, conversationId: String, callback: ((Int, String?) -> Unit)?) {
        // Clears the session's unread count; the manager's deleteRecentConversation would clear its history.
        imManager?.revokeMessage(sdkType, conversationId, JQMsgEnvType.SESSION)
        // The callback always gets code 0 and a null message right after the revoke call returns;
        // no result comes back from the manager.
        callback?.invoke(0, null)
    }

    /**
     * An AGORA request is swapped for defaultSdkType before the join. With the default NET_EASE,
     * enterChatRoom(r, AGORA) joins and reports as NET_EASE.value. A "start" report goes out
     * before the join and a second one comes from the result, marked "success" only for code 0,
     * with a null message sent as "".
     */
    fun enterChatRoom(roomId: String, jqSdkType: JQSDKType, extension: String? = null, historyMsgVisible: Boolean = true, callback: ((Int, String?) -> Unit)? = null) {
        val sdkType : JQSDKType = if (jqSdkType == JQSDKType.AGORA){
            defaultSdkType
        }else{
            jqSdkType
        }
        StatsReporter.reportJoinGroup(roomId, sdkType.value)
        imManager?.enterImRoom(roomId, sdkType) { code, msg ->
            StatsReporter.reportJoinGroup(roomId, sdkType.value, code, msg ?: "", if (code == 0) "success" else "fail")
            callback?.invoke(code, msg)
        }
    }

    /**
     * The current engine's rtcType feeds only the stats report and becomes -1 when no engine
     * config exists. The room join itself always passes JQSDKType.TENCENT, whatever that engine
     * is.
     */
    fun enterKaraokeRoom(roomId: String, userId: String, isAnchor: Boolean, isUploadError: Boolean = false, callback: ((Int, String?, String?) -> Unit)?) {
        val config = rtcManager?.getRtcEngine()
        val rtcSdkType = config?.rtcType
        val rtcLibType = rtcSdkType?.value ?: -1
        StatsReporter.reportRtcJoinRoom(userId, rtcLibType, JQSceneTypeElem.KARAOKE_ROOM, roomId)
        rtcManager?.enterKaraokeRoom(JQSDKType.TENCENT, roomId, userId, if (isAnchor) JQRtcRole.ANCHOR else JQRtcRole.AUDIENCE) { code, msg, result ->
            if (code != 0 && isUploadError) {
                AvLog.log("JQCloudManager enterKaraokeRoom fail userId:$userId roomId:$roomId code:$code msg:$msg")
            }
            callback?.invoke(code, msg, result)
        }
    }

    /**
     * The join uses the rtcType argument, but the "start" report takes its rtc type from the
     * current engine config, or -1 when none exists. The two can differ during a change of SDK.
     */
    fun enterLantaRen(
        rtcType: JQSDKType,
        roomId: String,
        userId: String,
        isAnchor: Boolean,
        isReport: Boolean = true,
        sceneType: JQSceneTypeElem,
        isUploadError: Boolean = false,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        val config = rtcManager?.getRtcEngine()
        val rtcSdkType = config?.rtcType
        val rtcLibType = rtcSdkType?.value ?: -1
        StatsReporter.reportRtcJoinRoom(userId, rtcLibType, sceneType, roomId)
        // The role is mapped from the flag, and isReport is forwarded so the RTC manager can
        // decide on its own reporting.
        rtcManager?.enterLantaRen(rtcType, roomId, userId, if (isAnchor) JQRtcRole.ANCHOR else JQRtcRole.AUDIENCE, isReport) { code, msg, result ->
            if (code != 0 && isUploadError) {
                AvLog.log("JQCloudManager enterLantaRen fail userId:$userId sceneType:$sceneType roomId:$roomId code:$code msg:$msg")
            }
            callback?.invoke(code, msg, result)
        }
    }

    fun exitImRoomAndDeleteContacts(
        roomId: String,
        type: JQSDKType?,
        callback: ((Int, String?) -> Unit)? = null
    ) {
        // With a null type or empty roomId, this returns after invoking the callback with -1.
        if (type == null || roomId.isEmpty()) {
            callback?.invoke(-1, "exit im room fail params is invalid")
            return
        }
        // The leave result is passed on to the callback.
        imManager?.exitImRoom(roomId, type) { code, msg -> callback?.invoke(code, msg) }
    }

    fun exitImRoom(roomId: String) {
        // Forwards roomId to the manager's setCurrentRoom and takes no callback; leaving the room
        // goes through leaveChatRoom or exitImRoomAndDeleteContacts.
        imManager?.setCurrentRoom(roomId)
    }

    fun fetchRoomMessages(
        roomId: String,
        start: Long = 0L,
        count: Int,
        remoteMsg: JQIMMessage?,
        type: JQSDKType? = null,
        callback: (Int, String?, List<JQIMMessage>?) -> Unit
    ) {
        // With start left at its default of 0, the fetch begins wherever the manager treats 0 as
        // the start; remoteMsg and type may be null.
        imManager?.getRoomMsgList(roomId, start, count, remoteMsg, type, callback)
    }

    fun fetchRoomList(
        sdkType: JQSDKType,
        lastConversation: JQConversation?,
        page: Int,
        callback: ((Int, String?, List<JQConversation>?) -> Unit)?
    ) {
        // Pagination is driven by the last conversation of the previous page together with the
        // page number.
        imManager?.getConversationList(sdkType, lastConversation, page, callback)
    }

    fun setDefaultSdkType(type: JQSDKType) {
        defaultSdkType = type
    }

    /**
     * The flag is set before init runs, and the player manager gets the application context from
     * Utils.getApp().
     */
    fun initPlayManager() {
        AvLog.log("JQCloudManager playManagerInit")
        isPlayManagerInit = true
        playerManager?.init(Utils.getApp())
    }

    fun refreshTenUserSig(userSig: String?) {
        // The signature is never logged, only "null" or "***".
        AvLog.log("JQCloudManager refreshTenUserSig userSig:" + (if (userSig == null) "null" else "***"))
        tenUserSig = userSig
        if (userSig != null) {
            // The signature fills only the first token slot, with empty strings for the other two.
            // A null signature clears the cache but pushes nothing, so the RTC manager keeps its
            // old token.
            rtcManager?.updateRtcToken(userSig, "", "")
        }
    }

    /**
     * The first argument is stored as neRtcToken. The push order is (tenUserSig, userSig,
     * agoraUserSig), with each null sent as "", and it happens even when all three are null.
     */
    fun refreshUserSigs(userSig: String?, tenUserSig: String?, agoraUserSig: String?) {
        neRtcToken = userSig
        this.tenUserSig = tenUserSig
        this.agoraUserSig = agoraUserSig
        rtcManager?.updateRtcToken(tenUserSig?:"", userSig?:"", agoraUserSig?:"")
    }

    fun fetchChatRoomMessages(
        imSdkType: JQSDKType,
        roomId: String,
        startTime: Long?,
        toTime: Long?,
        pageSize: Int,
        pageType :JQMsgPageType,
        lastMsgSeq: Long?,
        callback: (Int, String?, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit
    ) {
        // The callback gets both the converted JQIMMessage list and the raw ChatRoomMessage list.
        imManager?.getChatRoomHistory(imSdkType, roomId, startTime, toTime, pageSize, pageType, lastMsgSeq, callback)
    }

    fun fetchHistoryMessages(
        imSdkType: JQSDKType,
        roomId: String,
        time: Long?,
        pageSize: Int,
        pageType : JQMsgPageType,
        lastMsgSeq: Long?,
        callback: (Int, String?, List<JQIMMessage>?) -> Unit
    ) {
        // time and lastMsgSeq may be null, and pageType tells the manager which way to page.
        imManager?.getMessageList(imSdkType, roomId, time, pageSize, pageType, lastMsgSeq, callback)
    }

    fun fetchRoomMemberCount(
        imSdkType: JQSDKType,
        roomId: String,
        callback: (Int, String?, Int?) -> Unit
    ) {
        // The member count comes from the manager's queryRoomInfo as the callback's third value.
        imManager?.queryRoomInfo(imSdkType, roomId, callback)
    }

    fun addRoomMembers(imSdkType: JQSDKType, roomId: String, userIds: List<String>) {
        // Passes the user id list to updateRoomMember unchanged.
        imManager?.updateRoomMember(imSdkType, roomId, userIds)
    }

    fun fetchSessionDetail(
        sdkType: JQSDKType,
        sessionId: String,
        callback: ((Int, String?, JQConversation?) -> Unit)?
    ) {
        // The session detail comes from the manager's queryUserInfo.
        imManager?.queryUserInfo(sdkType, sessionId, callback)
    }

    fun fetchImMessages(
        sdkType: JQSDKType,
        sessionId: String,
        anchor: JQIMMessage?,
        from: Long = -1L,
        endTime: Long = -1L,
        limit: Int = 50,
        callback: ((Int, String?, List<JQIMMessage>?) -> Unit)?
    ) {
        // Unless the caller overrides them, from and endTime are sent as -1 and limit as 50.
        imManager?.queryRecentMessages(sdkType, sessionId, anchor, from, endTime, limit, callback)
    }

    fun setPlayUrl(url: String) {
        rtcManager?.setPlayUrl(url)
    }

    fun setPlayState(state: Int) {
        playState = state
    }

    fun releaseAllSessions() {
        // Destroys the RTC manager before releasing it, then clears the IM cache. The player
        // manager and the local rtcCallbacks map are left as they are.
        rtcManager?.destroy()
        rtcManager?.release()
        imManager?.clearCache()
    }

    fun initRtcManager(rtcConfig: RtcConfig) {
        AvLog.log("JQCloudManager rtcManagerInit")
        rtcManager?.initRtcConfig(rtcConfig)
    }

    fun startMusicAccompany(musicID: String, originalUrl: String, accompanyUrl: String, playOriginal: Boolean) {
        rtcManager?.loadMusic(musicID, originalUrl, accompanyUrl, playOriginal)
    }

    fun getTalteTorId(): String {
        // Returns "" rather than null when there is no RTC manager or no room id.
        return rtcManager?.getRoomId() ?: ""
    }

    fun clearTalteTorCache() {
        // Only clears the RTC manager's room state through onLeaveRoom; leaveLantaRen calls this
        // right after the exit request.
        rtcManager?.onLeaveRoom()
    }

    fun getRtcUid(): Int? {
        return rtcManager?.getRtcUid()
    }

    fun getPlayState(): Int {
        return playState
    }

    fun getRtcChannelName(): String? {
        // Reads getRoomId2, which startPlay also uses as the room id in its pull reports.
        return rtcManager?.getRoomId2()
    }

    fun getRtcCallbacks(): ConcurrentHashMap<String, JQRTCCallback> {
        // Returns the live map, not a copy, so changes made by the caller skip the RTC manager and
        // skip the logging in add and remove.
        return rtcCallbacks
    }

    fun stopPlay(url: String?) {
        AvLog.log("JQCloudManager stopPlay url$url")
        playerManager?.stopPlay(url)
    }

    fun getLastErrorCode(): Int {
        return lastErrorCode
    }

    /**
     * isUploadError is nullable and defaults to true. Only true sends the result report; false or
     * null still send the "start" report.
     */
    fun startPlay(
        url: String?,
        sdkType: JQSDKType,
        talteTorId: String?,
        isUploadError: Boolean? = true,
        callback: ((Int, String?) -> Unit)?
    ) {
        AvLog.log("JQCloudManager startPlay url$url")
        // Pull stats use the current RTC channel name, not talteTorId, and "" when there is none.
        val roomId = rtcManager?.getRoomId2() ?: ""
        StatsReporter.reportRtmpPull(url, roomId, sdkType.value)
        playerManager?.startPlay(url, sdkType, talteTorId) { code, msg ->
            if (isUploadError == true) {
                // The outcome is "success" only for code 0; the callback runs in every case.
                StatsReporter.reportRtmpPull(url, roomId, sdkType.value, code, msg, if (code == 0) "success" else "fail")
            }
            callback?.invoke(code, msg)
        }
    }

    fun getStatsCallback(): ((String?, Map<String, String>?) -> Unit)? {
        return statsCallback
    }

    fun getCloudEnabled(): Boolean {
        return cloudEnabled
    }

    fun getRtcFile(): File? {
        // Returns whatever file the RTC manager's compressRecordFile produces, or null without a
        // manager.
        return rtcManager?.compressRecordFile()
    }

    fun removeGroupCallback(callbackId: String) {
        // Adds the same "v2_group_" prefix as addGroupCallback, so the same id removes the same
        // entry.
        imManager?.removeRoomCallback("v2_group_$callbackId")
    }

    fun removeEnterRoomCallback(roomId: String?) {
        AvLog.log("JQCloudManager removeEnterRoomCallback roomId:$roomId")
        // A null roomId is forwarded as is; the RTC manager decides what that clears.
        rtcManager?.removeEnterRoomCallback(roomId)
    }

    fun removeChatCallback(callbackId: String) {
        imManager?.removeCallback(callbackId)
    }

    fun removeRoomCallback(callbackId: String) {
        imManager?.removeRoomCallback(callbackId)
    }

    fun removePlayerCallback(url: String?, callbackId: String) {
        AvLog.log("JQCloudManager removePlayerCallback callbackId$callbackId")
        playerManager?.removeCallback(url, callbackId)
    }

    fun removeP2pCallback(callbackId: String) {
        // Adds the same "v2_p2p_" prefix as addP2pCallback.
        imManager?.removeCallback("v2_p2p_$callbackId")
    }

    fun removeRtcCallback(callbackId: String) {
        AvLog.log("JQCloudManager removeRtcCallback callbackId:" + callbackId)
        // Removes the local copy first so getRtcCallbacks stops listing it, even when the RTC
        // manager is null.
        rtcCallbacks.remove(callbackId)
        rtcManager?.removeRtcCallback(callbackId)
    }

    /**
     * Gives the rtc_type code for switches that stay on one SDK: TEN_TO_TEN is 2, NE_TO_NE is 1,
     * and every other type is 3. For example, AGORA_TO_AGORA is reported as 3.
     */
    internal fun getSwitchCode(rtcSwitchType: JQRTCSwitchType): Int {
        return when(rtcSwitchType) {
            JQRTCSwitchType.TEN_TO_TEN -> {
                2
            }
            JQRTCSwitchType.NE_TO_NE -> {
                1
            }
            else -> {
                3
            }
        }
    }

    /**
     * Finds the SDK that a switch starts from. The when has no else, so a new JQRTCSwitchType
     * value will not compile until it is mapped here.
     */
    private fun getSdkTypeFromSwitch(rtcSwitchType: JQRTCSwitchType): JQSDKType {
        return when(rtcSwitchType) {
            JQRTCSwitchType.TEN_TO_KGE, JQRTCSwitchType.TEN_TO_NE, JQRTCSwitchType.TEN_TO_AGORA, JQRTCSwitchType.TEN_TO_TEN -> {
                JQSDKType.TENCENT
            }

            // KGE_* sources count as TENCENT, which the KGE_TO_NE and KGE_TO_TEN branches of
            // switchTalteTor rely on.
            JQRTCSwitchType.KGE_TO_NE, JQRTCSwitchType.KGE_TO_TEN, JQRTCSwitchType.KGE_TO_AGORA  -> {
                JQSDKType.TENCENT
            }

            JQRTCSwitchType.NE_TO_KGE, JQRTCSwitchType.NE_TO_TEN, JQRTCSwitchType.NE_TO_AGORA, JQRTCSwitchType.NE_TO_NE ->{
                JQSDKType.NET_EASE
            }

            // AGORA sources resolve to whatever setDefaultSdkType last stored, NET_EASE until
            // then.
            JQRTCSwitchType.AGORA_TO_KGE, JQRTCSwitchType.AGORA_TO_TEN, JQRTCSwitchType.AGORA_TO_NE, JQRTCSwitchType.AGORA_TO_AGORA -> {
                defaultSdkType
            }
        }
    }

    /**
     * Returns an IM switch only between NET_EASE and TENCENT: NET_EASE to TENCENT is NE_TO_TEN,
     * and TENCENT to NET_EASE is TEN_TO_NE. Every other pair, including the same SDK on both
     * sides, returns null, which callers read as "no IM change needed".
     */
    private fun getSwitchType(fromImType: JQSDKType, toImType: JQSDKType): JQRTCSwitchType?{
        return when(fromImType) {
            JQSDKType.NET_EASE -> {
                when(toImType) {
                    JQSDKType.TENCENT ->{
                        JQRTCSwitchType.NE_TO_TEN
                    }
                    else ->{
                        // This return exits getSwitchType itself, not just the inner when.
                        return null
                    }
                }
            }
            JQSDKType.TENCENT ->{
                when(toImType) {
                    JQSDKType.NET_EASE ->{
                        JQRTCSwitchType.TEN_TO_NE
                    }
                    else ->{
                        return null
                    }
                }
            }

            else -> {
                return null
            }
        }
    }

    /**
     * Decides by the RTC destination whether an IM re-login must come first. For example,
     * TEN_TO_NE with toSwitchImType NET_EASE gives a TENCENT source and the TEN_TO_NE IM switch,
     * so switchImRoom runs with userSig. Only when it answers StatusCode.LOGINED.value does
     * switchLantaRen run with rtcType NET_EASE. Every path ends in exactly one callback call.
     */
    fun switchTalteTor(
        userSig: String?,
        talteTorId: String,
        userId: String,
        isAnchor: Boolean,
        switchType: JQRTCSwitchType,
        toSwitchImType: JQSDKType,
        sceneType: JQSceneTypeElem,
        isReport: Boolean,
        reason: String?,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        // AGORA sources depend on defaultSdkType, so the same switch type can need an IM change or
        // skip it depending on that setting.
        val curSdkType = getSdkTypeFromSwitch(switchType)
        val imSwitchType = getSwitchType(curSdkType, toSwitchImType)
        when(switchType) {
            JQRTCSwitchType.TEN_TO_KGE, JQRTCSwitchType.NE_TO_KGE, JQRTCSwitchType.AGORA_TO_KGE -> {
                // For the KGE destinations, the IM switch is considered only when the source SDK
                // is not TENCENT.
                handleCurSdkToKeGe(curSdkType != JQSDKType.TENCENT, userSig, talteTorId, userId, isAnchor, switchType, imSwitchType,  sceneType, isReport, reason, callback)
            }

            JQRTCSwitchType.TEN_TO_NE, JQRTCSwitchType.KGE_TO_NE, JQRTCSwitchType.AGORA_TO_NE  -> {
                // The IM step is skipped when the source is already NET_EASE or getSwitchType
                // gives no pair, and the RTC switch runs at once.
                if (curSdkType == JQSDKType.NET_EASE || imSwitchType == null) {
                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.NET_EASE)
                } else {
                    // If userSig is null here, the RTC switch does not run, the callback gets
                    // -1, and nothing is reported.
                    if (userSig == null) callback?.invoke(-1, "switch im fail userSig is null", null)
                    userSig?.let {
                        // switchImRoom gets the caller's reason, the signature and the IM switch
                        // type.
                        imManager?.switchImRoom(reason, it, imSwitchType){ code, msg ->
                            AvLog.log(" $code, $msg")
                            when(code) {
                                // Only StatusCode.LOGINED.value counts as IM success here; any
                                // other code is reported as a failed join for NET_EASE and passed
                                // to the callback with a null third value.
                                StatusCode.LOGINED.value -> {
                                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.NET_EASE)
                                }
                                else -> {
                                    StatsReporter.reportRtcJoinRoom(userId, JQSDKType.NET_EASE.value, sceneType,talteTorId, code, "$switchType, 云信IM切换登录失败", "fail")
                                    callback?.invoke(code, msg, null)
                                }
                            }
                        }
                    }
                }
            }

            JQRTCSwitchType.TEN_TO_AGORA, JQRTCSwitchType.KGE_TO_AGORA, JQRTCSwitchType.NE_TO_AGORA  -> {
                // Unlike the NE and TEN branches, this one does not check the source SDK, so it
                // runs the IM switch whenever getSwitchType gives a pair. For example, NE_TO_AGORA
                // with toSwitchImType TENCENT re-logs the IM as NE_TO_TEN first.
                if (imSwitchType == null) {
                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.AGORA)
                } else {
                    if (userSig == null) callback?.invoke(-1, "switch im fail userSig is null", null)
                    userSig?.let {
                        imManager?.switchImRoom(reason, it, imSwitchType){ code, msg ->
                            AvLog.log(" $code, $msg")
                            when(code) {
                                // On IM success the RTC switch runs with AGORA as the reported rtc
                                // type.
                                StatusCode.LOGINED.value -> {
                                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.AGORA)
                                }
                                else -> {
                                    StatsReporter.reportRtcJoinRoom(userId,JQSDKType.AGORA.value, sceneType,talteTorId, code, "$switchType, 声网IM切换登录失败", "fail")
                                    callback?.invoke(code, msg, null)
                                }
                            }
                        }
                    }
                }
            }

            JQRTCSwitchType.KGE_TO_TEN, JQRTCSwitchType.NE_TO_TEN, JQRTCSwitchType.AGORA_TO_TEN  -> {
                // The IM step is skipped when the source is already TENCENT, which covers
                // KGE_TO_TEN because KGE sources map to TENCENT.
                if (curSdkType == JQSDKType.TENCENT || imSwitchType == null) {
                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.TENCENT)
                } else {
                    if (userSig == null) callback?.invoke(-1, "switch im fail userSig is null", null)
                    userSig?.let {
                        imManager?.switchImRoom(reason, it, imSwitchType){ code, msg ->
                            AvLog.log(" $code, $msg")
                            when(code) {
                                StatusCode.LOGINED.value -> {
                                    switchOtherSdkToDirectSdk(userId, sceneType, talteTorId, isAnchor, isReport, switchType, callback, JQSDKType.TENCENT)
                                }
                                else -> {
                                    // The failure report uses TENCENT's value together with the
                                    // switch type and the IM code.
                                    StatsReporter.reportRtcJoinRoom(userId, JQSDKType.TENCENT.value, sceneType,talteTorId, code, "$switchType, 腾讯IM切换登录失败", "fail")
                                    callback?.invoke(code, msg, null)
                                }
                            }
                        }
                    }
                }
            }
            else ->{
                // By the exhaustive when in getSdkTypeFromSwitch, the values left for this branch
                // are TEN_TO_TEN, NE_TO_NE and AGORA_TO_AGORA; no IM step runs for them.
                AvLog.log("同厂商SDK切换开始 switchType$switchType")
                // The rtc_type field comes from getSwitchCode, not from an SDK value.
                StatsReporter.reportRtcJoinRoom(userId, getSwitchCode(switchType), sceneType, talteTorId)
                rtcManager?.switchLantaRen(talteTorId, userId, isAnchor, isReport,switchType) { code, msg, content ->
                    if (code == 0) {
                        AvLog.log("同厂商SDK切换成功 switchType$switchType")
                    } else {
                        // Only failures get a second report; success is only logged.
                        StatsReporter.reportRtcJoinRoom(userId, getSwitchCode(switchType), sceneType, talteTorId, code, " switchType$switchType", "fail")
                        AvLog.log("同厂商SDK切换 userId$userId  switchType$switchType fail $code")
                    }
                    callback?.invoke(code, msg, content)
                }
            }
        }
    }

    fun getTalteTorStatus(): Int?{
        // Returns the RTC manager's network quality value, or null when there is no manager.
        return rtcManager?.getNetworkQuality()
    }

    fun leaveSeat(isAnchor: Boolean = false) {
        AvLog.log("JQCloudManager leaveSeat")
        rtcManager?.leaveSeat(isAnchor)
    }

    fun setEarMonitorVolume(volume: Int){
        // The volume goes to the RTC manager's setRecordingVolume.
        rtcManager?.setRecordingVolume(volume)
    }

    fun startRecording(rtcSdkType: JQSDKType, frameRate: Int, videoRate: Int, width: Int, height: Int) {
        // Configures media on the RTC manager through setMediaConfig; no recording call is made
        // here.
        rtcManager?.setMediaConfig(rtcSdkType, frameRate, videoRate, width, height)
    }

    fun setRtcAudioProfile(profile: Int) {
        // Same setAudioProfile call as setRtcAudioMode.
        rtcManager?.setAudioProfile(profile)
    }

    fun setAiNoiseEnabled(enable: Boolean, config: AiNoiseConfig?) {
        // This log line leaves out ktvAiNoiseStatus and rtcType, which the AvLog line below
        // includes; a null config logs each field as "null".
        LogUtils.i(
            "AiNoiseUtils",
            "enableAiNoise:$enable," +
            " neAiNoiseStatus:${config?.neAiNoiseStatus}," +
            " tenAiNoiseStatus:${config?.tenAiNoiseStatus}," +
            " agoraAiNoiseStatus:${config?.agoraAiNoiseStatus}," +
            " agoraAiNoiseOld:${config?.agoraAiNoiseOld}," +
            " from:${config?.from}"
        )
        AvLog.log(
            "AiNoiseUtils, " +
                    "enableAiNoise:$enable," +
                    " neAiNoiseStatus:${config?.neAiNoiseStatus}," +
                    " tenAiNoiseStatus:${config?.tenAiNoiseStatus}," +
                    " agoraAiNoiseStatus:${config?.agoraAiNoiseStatus}," +
                    " agoraAiNoiseOld:${config?.agoraAiNoiseOld}" +
                    " ktvAiNoiseStatus:${config?.ktvAiNoiseStatus}," +
                    " from:${config?.from}," +
                    " rtcType:${config?.rtcType}"
        )
        // Cached before forwarding, so isAudioNoiseEnabled reports the request even when the RTC
        // manager is null.
        aiNoiseEnabled = enable
        rtcManager?.enableAiNoise(enable, config)
    }

    fun isAudioNoiseEnabled(): Boolean {
        return aiNoiseEnabled
    }

    fun setRtcAudioMode(style: Int) {
        rtcManager?.setAudioProfile(style)
    }

    fun setRtcVideoProfile(value: Int) {
        rtcManager?.setVideoQuality(value)
    }

    fun sendIMMessage(jqImMessage: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)?) {
        StatsReporter.reportSendMessage(jqImMessage)
        // Group or room traffic goes through sendChatRoomMessage on the manager; the result report
        // is "success" only for code 0.
        imManager?.sendChatRoomMessage(jqImMessage) { code, msg, result ->
            StatsReporter.reportSendMessage(jqImMessage, code, msg, if (code == 0) "success" else "fail")
            callback?.invoke(code, msg, result)
        }
    }

    fun sendCustomImEvent(sdkType: JQSDKType, toId: String?, msgSubType: Int, extra: String, attachStr: String) {
        // Sent without stats or a callback.
        imManager?.sendCustomEvent(sdkType, toId, msgSubType, extra, attachStr)
    }

    fun sendCustomNotification(jqImMessage: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)?) {
        StatsReporter.reportSendMessage(jqImMessage)
        // Goes through sendIMC2CMessageWithCallback, with the same start and result reports as
        // sendIMMessage.
        imManager?.sendIMC2CMessageWithCallback(jqImMessage) { code, msg, result ->
            StatsReporter.reportSendMessage(jqImMessage, code, msg, if (code == 0) "success" else "fail")
            callback?.invoke(code, msg, result)
        }
    }

    fun sendChatRoomMessage(jqImMessage: JQIMMessage, callback: ((Int, String?, JQIMMessage?) -> Unit)? = null) {
        StatsReporter.reportSendMessage(jqImMessage)
        // Goes through the manager's sendRoomMessage; the callback may be null and is then
        // skipped.
        imManager?.sendRoomMessage(jqImMessage) { code, msg, result ->
            StatsReporter.reportSendMessage(jqImMessage, code, msg, if (code == 0) "success" else "fail")
            callback?.invoke(code, msg, result)
        }
    }

    fun enterSeat(isAnchor: Boolean = false) {
        AvLog.log("JQCloudManager enterSeat")
        // The anchor flag is forwarded so the RTC manager chooses how to take the seat.
        rtcManager?.enterSeat(isAnchor)
    }

    fun setRtcAudioMuted(mute: Boolean, isMuteAll: Boolean) {
        // Both flags go to muteAll; isMuteAll tells the manager how far the mute reaches.
        rtcManager?.muteAll(mute,isMuteAll)
    }

    fun setRtcClientRole(role: Int) {
        rtcManager?.setRtcMode(role)
    }

    fun setStatsCallback(callback: ((String?, Map<String, String>?) -> Unit)?) {
        statsCallback = callback
    }

    fun setLastErrorCode(code: Int) {
        lastErrorCode = code
    }

    fun pauseRtcMedia(){
        // Pauses audio only; nothing here resumes it.
        rtcManager?.pauseAudio()
    }

    fun downloadFile(url: String, parentFile: File, fileName: String, callback: ((String) -> Unit)?,
                      downloadCallback: ((String?, Int) -> Unit)?
    ) {
        // callback gets a string result and downloadCallback gets a nullable string with an int;
        // both are handed to the RTC manager.
        rtcManager?.downloadFile(url, parentFile, fileName, callback, downloadCallback)
    }

    fun stopRecording() {
        // Ends through the RTC manager's leaveRoom.
        rtcManager?.leaveRoom()
    }

    /** Starts the feedback record task (the recording that stopRecording finishes). */
    fun startFeedbackRecord() {
        rtcManager?.startRecordTask()
    }

    fun stopLiveStream() {
        rtcManager?.stopLiveStream()
    }

    fun refreshNetRtcToken(neRtcToken: String?) {
        // The token is logged only as "null" or "***".
        AvLog.log("JQCloudManager refreshNetRtcToken neRtcToken:" + (if (neRtcToken == null) "null" else "***"))
        this.neRtcToken = neRtcToken
        if (neRtcToken != null) {
            // The token fills only the second token slot, with "" for the other two. A null token
            // clears the cache but pushes nothing.
            rtcManager?.updateRtcToken("", neRtcToken, "")
        }
    }

    fun activateLicense(license: String, callback: ((Int, String?) -> Unit)?) {
        // The license goes to the RTC manager's subscribeStatus together with the callback.
        rtcManager?.subscribeStatus(license, callback)
    }

    fun leaveLantaRen(source: String="", callback: ((Int, String?) -> Unit)? = null) {
        // source is used only in this log line.
        AvLog.log("JQCloudManager leaveLantaRen, source: $source")
        rtcManager?.exitLantaRen(callback)
        // The room cache is cleared right after leaveLantaRen is called, without waiting for its
        // callback.
        clearTalteTorCache()
    }

    fun resetRtcState() {
        rtcManager?.resetState()
    }

    fun netImLogin(userId: String, netImToken: String, callback: ((Int, String?) -> Unit)?) {
        // The IM type is reported as the literal 1, and the login info set next is what
        // reportJoinGroup later attaches for non-NET_EASE joins.
        StatsReporter.reportImLogin(userId, 1)
        StatsReporter.setOtherImLoginInfo("ne im start login")
        // Login goes through the manager's updateUserInfo with the user id and token; a null
        // message is reported as "".
        imManager?.updateUserInfo(userId, netImToken) { code, msg ->
            StatsReporter.reportImLogin(userId, 1, code, msg ?: "", if (code == 0) "success" else "fail")
            callback?.invoke(code, msg)
        }
    }

    fun setRtcCaptureMode(captureMode: Int) {
        rtcManager?.setCaptureMode(captureMode)
    }

    /**
     * Unlike exitImRoomAndDeleteContacts, this does not check its inputs and reports both the
     * start and the result of the leave.
     */
    fun leaveChatRoom(roomId: String, jqSdkType: JQSDKType, callback: ((Int, String?) -> Unit)? = null) {
        StatsReporter.reportLeaveRoom(roomId, jqSdkType.value)
        imManager?.exitImRoom(roomId, jqSdkType) { code, msg ->
            StatsReporter.reportLeaveRoom(roomId, jqSdkType.value, code, msg ?: "", if (code == 0) "success" else "fail")
            callback?.invoke(code, msg)
        }
    }

    fun releaseRtcManager() {
        // Releases the RTC manager without calling destroy first, unlike releaseAllSessions.
        rtcManager?.release()
    }

    internal fun getErrorToastTimerDisposableMap(): MutableMap<String, Disposable> {
        return errorToastTimerDisposableMapLazy.value
    }

    /**
     * needSwitchIm arrives as "source is not TENCENT". The IM step runs only when that holds and
     * an IM switch type exists; otherwise the RTC switch starts at once.
     */
    private fun handleCurSdkToKeGe(
        needSwitchIm: Boolean,
        userSig: String?,
        talteTorId: String,
        userId: String,
        isAnchor: Boolean,
        originRtcSwitchType: JQRTCSwitchType,
        switchImType: JQRTCSwitchType?,
        sceneType: JQSceneTypeElem,
        isReport: Boolean,
        reason: String?,
        callback: ((Int, String?, String?) -> Unit)?,
    ) {
        if (needSwitchIm && switchImType != null) {
            // A null signature sends -1 to the callback and stops here: there is no IM switch, no
            // RTC switch and no report.
            if (userSig == null) callback?.invoke(-1, "switch im fail userSig is null", null)
            userSig?.let {
                imManager?.switchImRoom(reason, it, switchImType) { switchCode, switchMsg ->
                    AvLog.log("$switchCode, $switchMsg")
                    when (switchCode) {
                        StatusCode.LOGINED.value -> {
                            switchToKeGeRoom(
                                userId, sceneType, talteTorId, isAnchor, isReport,
                                originRtcSwitchType, callback
                            )
                        }
                        else -> {
                            // IM failures are reported with TENCENT's value whatever the source
                            // was.
                            StatsReporter.reportRtcJoinRoom(
                                userId, JQSDKType.TENCENT.value, sceneType, talteTorId,
                                switchCode, "$originRtcSwitchType, 腾讯IM切换登录失败", "fail"
                            )
                            callback?.invoke(switchCode, switchMsg, null)
                        }
                    }
                }
            }
        } else {
            switchToKeGeRoom(
                userId, sceneType, talteTorId, isAnchor,
                isReport, originRtcSwitchType, callback
            )
        }
    }

    /**
     * Reports the rtc type as the literal 2 for both the start and the failure report. Unlike
     * switchOtherSdkToDirectSdk, no toast is shown on failure.
     */
    internal fun switchToKeGeRoom(
        userId: String,
        sceneType: JQSceneTypeElem,
        talteTorId: String,
        isKeGeAnchor: Boolean,
        isUpload: Boolean,
        keGeSwitchType: JQRTCSwitchType,
        callback: ((Int, String?, String?) -> Unit)?
    ) {
        StatsReporter.reportRtcJoinRoom(userId, 2, sceneType, talteTorId)
        rtcManager?.switchKaraokeRoom(
            talteTorId,
            userId,
            if (isKeGeAnchor) JQRtcRole.ANCHOR else JQRtcRole.AUDIENCE,
            isUpload,
            keGeSwitchType
        ) { code, msg, content ->
            if (code != 0) {
                // Only a nonzero code sends the failure report; the callback gets every result.
                StatsReporter.reportRtcJoinRoom(userId, 2, sceneType, talteTorId, code, "厂商SDK切换K歌失败 rtcCode$code rtcMsg$msg", "fail")
            }
            callback?.invoke(code, msg, content)
        }
    }

    /**
     * Shared tail of the IM-then-RTC paths: reports with the target's value, runs switchLantaRen,
     * and on failure shows a short toast and reports. The callback gets every result.
     */
    internal fun switchOtherSdkToDirectSdk(
        userId: String,
        sceneType: JQSceneTypeElem,
        talteTorId: String,
        isAnchor: Boolean,
        isReport: Boolean,
        switchType: JQRTCSwitchType,
        callback: ((Int, String?, String?) -> Unit)?,
        rtcType: JQSDKType
    ) {
        StatsReporter.reportRtcJoinRoom(userId, rtcType.value, sceneType, talteTorId)
        rtcManager?.switchLantaRen(talteTorId, userId, isAnchor, isReport,switchType){ code, msg, content ->
            if (code == 0) {
                AvLog.log("SDK厂商切换成功 switchType$switchType")
            } else {
                // The toast runs on every failed switch through this path, before the failure
                // report.
                ToastUtils.showShort("加入房间失败，请退出重试...。")
                StatsReporter.reportRtcJoinRoom(userId, rtcType.value, sceneType,talteTorId, code, "SDK厂商切换失败 switchType$switchType switchCode$code switchMsg$msg", "fail")
                AvLog.log("K歌或者腾讯切换云信失败 switchType$switchType switchCode$code switchMsg$msg")
            }
            callback?.invoke(code, msg, content)
        }
    }

    /**
     * Builds string maps for the host's stats sink. Each report except reportRtcEvent adds
     * sdk_name "avkit", and a report is dropped when no stats callback is set.
     */
    object StatsReporter {
        /**
         * otherImLoginInfo is set by setOtherImLoginInfo; reportJoinGroup attaches neImLoginInfo
         * for NET_EASE joins and otherImLoginInfo for all others.
         */
        private var otherImLoginInfo: String = ""
        private  var neImLoginInfo: String = ""

        /**
         * roomId and msg may be null. The cast to Map<String, String> is unchecked, so the
         * receiver can still get null values.
         */
        fun reportRoomError(roomId: String?, error: Int, msg: String?, rtcSdkType: JQSDKType) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["sdk_type"] = rtcSdkType.value.toString()
            params["errorMsg"] = msg
            params["errorCode"] = error.toString()
            params["sdk_name"] = "avkit"
            // The error code is sent as decimal text under errorCode.
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_room_error_info", params as Map<String, String>)
        }

        fun reportAudioFrameStats(isAudioEnable: String, callbackIsNull: String, sdkType: JQSDKType) {
            val params = HashMap<String, String>()
            params["audioEnable"] = isAudioEnable
            params["callbackIsNull"] = callbackIsNull
            params["sdk_type"] = sdkType.value.toString()
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_audio_frame_statistics", params)
        }

        /**
         * The remote stats' uid, block rate and total block time are turned to text.
         */
        fun reportRtcStats(stats: RtcRemoteAudioStats, sdkType: JQSDKType, roomId: String?) {
            val params = HashMap<String, String?>()
            params["remote_user_id"] = stats.uid
            params["room_id"] = roomId
            params["sdk_type"] = sdkType.value.toString()
            params["audioBlockRate"] = stats.audioBlockRate.toString()
            params["audioTotalBlockTime"] = stats.audioTotalBlockTime.toString()
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_statistics", params as Map<String, String>)
        }

        /**
         * error defaults to 0 and msg to null, so a plain state change is reported with errorCode
         * "0".
         */
        fun reportImRoomConnectState(roomId: String?, connectState: String, error: Int = 0, msg: String? = null, sdkType: JQSDKType) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["sdk_type"] = sdkType.value.toString()
            params["errorMsg"] = msg
            params["errorCode"] = error.toString()
            params["connectState"] = connectState
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_im_room_connect_state", params as Map<String, String>)
        }

        fun reportTalteTorConnectState(roomId: String?, connectState: String, error: Int, sdkType: JQSDKType) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["sdk_type"] = sdkType.value.toString()
            params["connectState"] = connectState
            // The numeric error is sent under the key "reason", not errorCode.
            params["reason"] = error.toString()
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_room_connect_state", params as Map<String, String>)
        }

        /**
         * The "start" report is called with only the message; result reports add the code, the
         * message and "success" or "fail".
         */
        fun reportSendMessage(
            jqImMessage: JQIMMessage,
            errorCode: Int = 0,
            errorMsg: String? = null, // 发送失败的原因
            status: String = "start"
        ) {
            val params = HashMap<String, String?>()
            params["message_id"] = jqImMessage.messageId
            params["session_id"] = jqImMessage.sessionId ?: ""
            // A message without an SDK type is reported as the text "null" rather than left out.
            params["sdk_type"] = jqImMessage.sdkType?.value?.toString() ?: "null"
            params["errorCode"] = errorCode.toString()
            params["errorMsg"] = errorMsg
            params["status"] = status
            params["sdk_name"] = "avkit"
            params["room_id"] = jqImMessage.roomId
            // Only failures carry message_detail, so the describeImMessage work is skipped on
            // start and success reports.
            if (status == "fail") {
                params["message_detail"] = describeImMessage(jqImMessage)
            }
            JQCloudManager.getStatsCallback()?.invoke("cloud_im_send_message_statistics", params as Map<String, String>)
        }

        fun reportLeaveRoom(imRoomId: String, imType: Int, errorCode: Int = 0, errorMsg: String = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["im_type"] = imType.toString()
            params["room_id"] = imRoomId
            // Unlike the room error and IM connect reports, this one uses snake_case error keys.
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg
            params["status"] = status
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_im_leave_room_statistics", params)
        }

        /**
         * userId is taken but not written into the map; the map holds the IM type, the error and
         * the status.
         */
        fun reportImLogin(userId: String, imType: Int, errorCode: Int = 0, errorMsg: String = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["im_type"] = imType.toString()
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg
            params["status"] = status
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_im_login_statistics", params)
        }

        fun reportRtcJoinRoom(userId: String, rtcType: Int, sceneType: JQSceneTypeElem, channelId: String, errorCode: Int = 0, errorMsg: String = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["rtc_type"] = rtcType.toString()
            params["room_id"] = channelId
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg
            params["scene_type"] = sceneType.value.toString()
            params["status"] = status
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_join_room_statistics", params)
        }

        /**
         * A null errorMsg is sent as "".
         */
        fun reportRtcLeaveRoom(rtcType: Int, channelId: String, errorCode: Int = 0, errorMsg: String? = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["rtc_type"] = rtcType.toString()
            params["room_id"] = channelId
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg ?: ""
            params["status"] = status
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_leave_room_statistics", params)
        }

        /**
         * A null URL becomes "". roomId comes from startPlay's channel name lookup.
         */
        fun reportRtmpPull(rtmpUrl: String?, roomId: String, rtcType: Int, errorCode: Int = 0, errorMsg: String? = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["pull_url"] = rtmpUrl ?: ""
            params["room_id"] = roomId
            params["rtc_type"] = rtcType.toString()
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg ?: ""
            params["status"] = status
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtmp_pull_statistics", params)
        }

        fun setOtherImLoginInfo(imLoginInfo: String) {
            this.otherImLoginInfo = imLoginInfo
        }

        /**
         * Uses the same event name as reportRtcStats but carries loss and rtt fields instead of
         * per-user block stats.
         */
        fun reportRtcNetworkStats(stats: RtcNetworkStats, sdkType: JQSDKType, roomId: String?) {
            val params = HashMap<String, String?>()
            params["room_id"] = roomId
            params["sdk_type"] = sdkType.value.toString()
            params["audioDownLoss"] = stats.audioDownLoss.toString()
            params["audioUpLoss"] = stats.audioUpLoss.toString()
            params["rtt"] = stats.rtt.toString()
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_statistics", params as Map<String, String>)
        }

        /**
         * Known codes map to a fixed message; any other code comes back as its decimal text, so 12
         * gives "12".
         */
        fun getErrorMessage(error:Int):String {
            return when (error) {
                50000 -> "没有音频权限"
                50001 -> "没有视频权限"
                50103 -> "麦克风初始化失败"
                50105 -> "麦克风运行错误"
                50203 -> "音频播放设备初始化失败"
                50204 -> "音频播放设备打开失败"
                50205 -> "音频播放设备运行错误"
                50303 -> "相机被其他应用抢占"
                50304 -> "相机已冻结"
                50305 -> "相机运行错误"
                40632 -> "麦克风打开失败"
                else -> error.toString()
            }
        }

        /**
         * The LinkedHashMap keeps keys in insertion order. This report has no sdk_name and always
         * sends osType "0".
         */
        fun reportRtcEvent(userId: String?, roomId: String?, role: Int, eventType: Int, data: String, rtcId: Int, rtcVersion: String, desc: String = "") {
            val hashMap = LinkedHashMap<String, String?>().apply {
                put("userId", userId)
                put("roomId", roomId)
                put("role", role.toString())
                put("eventType", eventType.toString())
                put("data", data)
                put("osType", "0")
                put("rtcId", rtcId.toString())
                put("rtcVersion", rtcVersion)
                put("desc", desc)
            }
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtc_event_statistics", hashMap as Map<String, String>)
        }

        /**
         * A null URL becomes ""; there are no status or error fields, only the event type, the
         * data and the RTC id.
         */
        fun reportPlayEvent(url: String?, eventType: Int, data: String, rtcId: Int) {
            val params = HashMap<String, String>()
            params["pull_url"] = url ?: ""
            params["eventType"] = eventType.toString()
            params["data"] = data
            params["rtcId"] = rtcId.toString()
            params["sdk_name"] = "avkit"
            JQCloudManager.getStatsCallback()?.invoke("cloud_rtmp_play_event_statistics", params)
        }

        fun logRtcError(error: String?, rtcSdkType: Int, roomId: String?, userRole: Int, desc: String = "") {
            // Reports nothing.
        }

        /**
         * im_login_info is chosen by comparing imType with NET_EASE's value.
         */
        fun reportJoinGroup(imRoomId: String, imType: Int, errorCode: Int = 0, errorMsg: String = "", status: String = "start") {
            val params = HashMap<String, String>()
            params["im_type"] = imType.toString()
            params["room_id"] = imRoomId
            params["error_code"] = errorCode.toString()
            params["error_msg"] = errorMsg
            params["status"] = status
            params["sdk_name"] = "avkit"
            params["im_login_info"] = if (imType == JQSDKType.NET_EASE.value) neImLoginInfo else otherImLoginInfo
            JQCloudManager.getStatsCallback()?.invoke("cloud_im_join_group_statistics", params)
        }

        /**
         * Text messages give their text and custom messages give the attachment's simple class
         * name plus customData, so a null attachment shows as "null". Any other payload falls back
         * to Gson JSON of the whole message.
         */
        private fun describeImMessage(jqImMessage: JQIMMessage): String {
            val imBusiness = jqImMessage.imMessage
            if (imBusiness is JQIMTextMessage) {
                return "JQIMTextMessage: " + imBusiness.text
            }
            if (imBusiness is JQIMCustomMessage) {
                return "JQIMCustomMessage: " + imBusiness.msgAttachment?.javaClass?.simpleName + ", " + imBusiness.customData
            }
            return "JSON: " + GsonUtils.toJson(jqImMessage)
        }
    }

}
