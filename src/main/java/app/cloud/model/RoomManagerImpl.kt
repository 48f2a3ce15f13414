/*
 * Routes IM and chat-room operations from the IMService interface to SDK-specific clients, and
 * keeps local records of which rooms were entered and under which SDK type. Most operations go to
 * the service returned by sdkSelector.getService(), and many act only for NET_EASE, returning
 * silently for other types. A second client, roomClient, is built per SDK type from imConfig when
 * a room is entered or switched. Room-scoped calls pick between roomClient and the selector's
 * service by whether roomSdkTypes has an entry for the room. A switch first leaves the old room,
 * then SwitchCallback rebuilds roomClient, moves its chat-room callbacks over and enters the new
 * room.
 */
package app.cloud.model

import app.cloud.callback.ChatRoomCallback
import app.cloud.callback.ImCallback
import app.cloud.log.Reporter
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 房间(房间内）信令服务实现类
 */
class RoomManagerImpl(config: IMConfig? = null) : IMService {
    /**
     * Read by applySdkType, which sets its imType before asking the selector for a client; while
     * this is null, roomClient can only become null.
     */
    private var imConfig: IMConfig? = config
    /**
     * Room client for the SDK chosen at enter or switch time; it is replaced by applySdkType and
     * rebindRoomClient, and used as the fallback for non-NET_EASE calls and for rooms with no
     * recorded type.
     */
    private var roomClient: BaseCloudIMRoomService? = null
    private val sdkSelector = ImRoomManager()
    /**
     * Room ids reported by isInRoom; updated at once on enter, exit and switch, before any SDK
     * callback runs, and being a set, entering the same id twice keeps one entry.
     */
    private val joinedRoomIds = CopyOnWriteArraySet<String>()
    /**
     * SDK type per room id; the presence of an entry routes setCurrentRoom and getRoomMsgList to
     * the selector's service. exitImRoom leaves entries in place; only the switch callback and
     * disconnect remove them.
     */
    private val roomSdkTypes = mutableMapOf<String, JQSDKType>()

    /**
     * The constructor only stores its config; sdkSelector.initService is called only here, and a
     * null config throws IllegalArgumentException before any state changes.
     */
    override fun initialize(config: IMConfig?) {
        if (config == null) {
            throw IllegalArgumentException("please set imConfig")
        }
        this.imConfig = config
        sdkSelector.initService(config)
    }

    override fun updateUserInfo(
        userId: String,
        userSign: String,
        callback: ((Int, String) -> Unit)?
    ) {
        sdkSelector.getService()?.login2(userId, userSign, callback)
    }

    override fun clearCache() {
        sdkSelector.getService()?.reset()
    }

    override fun hasPermission(type: JQSDKType?, imRoomId: String): Boolean {
        // The type argument is not used; returns false when the selector has no service.
        return sdkSelector.getService()?.isInChatRoom(imRoomId) ?: false
    }

    override fun isLoggedIn(imSdkType: JQSDKType): Boolean? {
        // Returns null rather than false when the selector has no service; imSdkType is not used.
        return sdkSelector.getService()?.isLoggedIn()
    }

    override fun addCallback(callbackId: String, callback: ImCallback) {
        sdkSelector.getService()?.addIMCallback(callbackId, callback)
    }

    override fun removeCallback(callbackId: String) {
        sdkSelector.getService()?.removeIMCallback(callbackId)
    }

    override fun sendCustomEvent(
        sdkType: JQSDKType,
        conversationId: String?,
        action: Int,
        extra: String,
        attachStr: String
    ) {
        // For any type other than NET_EASE the elvis return exits without sending; the same
        // pattern in the query and delete methods below means their callbacks are never invoked
        // for those types.
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.sendCustomNotification2(conversationId, action, extra, attachStr)
    }

    override fun getConversationList(
        sdkType: JQSDKType,
        conversationInfo: IMConversationInfo?,
        limit: Int,
        callback: ((Int, String?, List<IMConversationInfo>?) -> Unit)?
    ) {
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.queryRecentP2pContacts(conversationInfo, limit, callback)
    }

    override fun deleteRecentMessageByKey(
        sdkType: JQSDKType,
        conversationId: String,
        callback: ((Int, String) -> Unit)?
    ) {
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.deleteRecentConversation(conversationId, callback)
    }

    override fun deleteRecentConversation(
        sdkType: JQSDKType,
        conversationId: String,
        callback: ((Int, String) -> Unit)?
    ) {
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.deleteP2pHistory(conversationId, callback)
    }

    override fun queryRoomInfo(
        imSdkType: JQSDKType,
        roomId: String,
        callback: (Int, String, Int) -> Unit
    ) {
        val sdkManager =
            when (imSdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.fetchRoomInfo2(roomId, callback)
    }

    override fun setUserType(imSdkType: JQSDKType, roomId: String, role: Int) {
        // Unlike the NET_EASE-only methods, other SDK types fall back to roomClient, and the call
        // is dropped only if that is null too.
        val client =
            when (imSdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> roomClient
            } ?: return
        client.setRole(roomId, role)
    }

    override fun sendIMC2CMessageWithCallback(
        jqImMessage: JQIMMessage,
        callback: ((Int, String, JQIMMessage) -> Unit)?
    ) {
        val sender =
            when (jqImMessage.sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sender.sendCustomNotificationMessage(jqImMessage, callback)
    }

    override fun setCurrentRoom(roomId: String) {
        // A room with no recorded type was not entered through enterImRoom or a switch callback,
        // so it is handed to roomClient instead.
        val sdkType = roomSdkTypes[roomId]
        if (sdkType == null) {
            roomClient?.setCurrentRoomId(roomId)
            return
        }
        sdkSelector.getService()?.setCurrentRoomId(roomId)
    }

    override fun queryUserInfo(
        sdkType: JQSDKType,
        sessionId: String,
        callback: ((Int, String, IMConversationInfo?) -> Unit)?
    ) {
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.queryRecentContact(sessionId, callback)
    }

    override fun disconnect() {
        // Clears only local bookkeeping; no SDK leave or logout call is made, and roomClient keeps
        // its value.
        joinedRoomIds.clear()
        roomSdkTypes.clear()
    }

    override fun queryRecentMessages(
        sdkType: JQSDKType,
        sessionId: String,
        message: JQIMMessage?,
        timeStart: Long,
        timeEnd: Long,
        limit: Int,
        callback: ((Int, String?, List<JQIMMessage>) -> Unit)?
    ) {
        val sdkManager =
            when (sdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.fetchP2pHistoryMessages(sessionId, message, timeStart, timeEnd, limit, callback)
    }

    override fun getMessageList(
        imSdkType: JQSDKType,
        roomId: String,
        timestamp: Long?,
        count: Int,
        pageType: JQMsgPageType,
        currentPosition: Long?,
        callback: (Int, String, List<JQIMMessage>?) -> Unit
    ) {
        // imSdkType is not used for routing; the call always goes to the selector's service.
        sdkSelector.getService()?.fetchHistoryMessage(roomId, timestamp, count, pageType, currentPosition, callback)
    }

    override fun isInRoom(imRoomId: String): Boolean {
        return joinedRoomIds.contains(imRoomId)
    }

    override fun getChatRoomHistory(
        imSdkType: JQSDKType,
        roomId: String,
        startTime: Long?,
        endTime: Long?,
        limit: Int,
        pageType: JQMsgPageType,
        currentPosition: Long?,
        callback: (Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit
    ) {
        sdkSelector.getService()?.fetchHistoryGroupMessages(imSdkType, roomId, startTime, endTime, limit, pageType, currentPosition, callback)
    }

    override fun sendChatRoomMessage(
        jqImMessage: JQIMMessage,
        callback: ((Int, String, JQIMMessage) -> Unit)?
    ) {
        sdkSelector.getService()?.sendIMMessage(jqImMessage, callback)
    }

    /*房间相关*/
    override fun enterImRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String) -> Unit)?) {
        Reporter.log("enterImRoom add roomId:$roomId")
        // Rebuilds roomClient for this SDK type before entering, so the previous roomClient is
        // replaced even if it was serving another room.
        applySdkType(sdkType)
        // The room counts as joined from here, before the enter callback reports the outcome; if
        // roomClient is null the enter call is skipped but the room stays recorded.
        joinedRoomIds.add(roomId)
        roomSdkTypes[roomId] = sdkType
        roomClient?.enterChatRoom(roomId, callback)
    }

    override fun exitImRoom(roomId: String, type: JQSDKType?, callback: ((Int, String) -> Unit)?) {
        Reporter.log("exitImRoom remove roomId:$roomId")
        // The roomSdkTypes entry is kept, so later setCurrentRoom and getRoomMsgList calls for
        // this id still go to the selector's service; the leave itself also goes to the selector's
        // service, not roomClient.
        joinedRoomIds.remove(roomId)
        sdkSelector.getService()?.leaveChatRoom(roomId, callback)
    }

    override fun switchImRoom(
        oldRoomId: String?,
        roomId: String,
        rtcJQRTCSwitchType: JQRTCSwitchType,
        callback: ((Int, String) -> Unit)?
    ) {
        // Falls back to the new id when oldRoomId is null or empty; for example oldRoomId "" and
        // roomId "r2" give fromRoomId "r2", so the leave targets "r2".
        val fromRoomId = oldRoomId?.ifEmpty { roomId } ?: roomId
        Reporter.log("switchIMRoom remove roomId:$roomId")
        // Removing a null id leaves the set unchanged; both set updates happen before the leave
        // and enter complete.
        joinedRoomIds.remove(oldRoomId)
        Reporter.log("switchIMRoom add roomId:$roomId")
        joinedRoomIds.add(roomId)
        // Switch types not listed here only update joinedRoomIds; no leave, enter or callback
        // happens.
        when (rtcJQRTCSwitchType) {
            JQRTCSwitchType.KGE_TO_NE,
            JQRTCSwitchType.TEN_TO_NE,
            -> rebindRoomClient(JQSDKType.NET_EASE, fromRoomId, roomId, rtcJQRTCSwitchType, callback)

            JQRTCSwitchType.NE_TO_KGE,
            JQRTCSwitchType.NE_TO_TEN,
            -> rebindRoomClient(JQSDKType.TENCENT, fromRoomId, roomId, rtcJQRTCSwitchType, callback)

            else -> {}
        }
    }

    override fun getRoomMsgList(
        roomId: String,
        time: Long,
        limit: Int,
        extra: JQIMMessage?,
        type: JQSDKType?,
        callback: (Int, String, List<JQIMMessage>?) -> Unit
    ) {
        // An explicit type wins over the recorded one; with a known type the selector's service is
        // used and no msgSeg is passed.
        val sdkType = type ?: roomSdkTypes[roomId]
        if (sdkType != null) {
            // A null extra gives timestamp 0L.
            sdkSelector.getService()?.fetchHistory(roomId, extra?.msgTimeStamp ?: 0L, limit, null, callback)
            return
        }
        // Rooms with no known type use roomClient and pass the msgSeg of extra's sender, which is
        // null if extra or its sender is null.
        roomClient?.fetchHistory(
            roomId,
            extra?.msgTimeStamp ?: 0L,
            limit,
            extra?.msgSender?.msgSeg,
            callback
        )
    }

    override fun sendRoomMessage(
        jqImMessage: JQIMMessage,
        callback: ((Int, String, JQIMMessage) -> Unit)?
    ) {
        sdkSelector.getService()?.sendChatRoomMessage(jqImMessage, callback)
    }

    override fun revokeMessage(
        imSdkType: JQSDKType,
        messageId: String?,
        sessionType: JQMsgEnvType
    ) {
        sdkSelector.getService()?.clearUnreadCount2(messageId, sessionType)
    }

    override fun removeRoomCallback(callbackId: String) {
        sdkSelector.getService()?.removeIMChatRoomCallback(callbackId)
    }

    override fun setIMCallback(
        imSdkType: JQSDKType,
        listener: ((StringHolder) -> Unit)?,
        listener2: ((RoomIdHolder) -> Unit)?
    ) {
        val sdkManager =
            when (imSdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> null
            } ?: return
        sdkManager.registerCallbacks(listener, listener2)
    }

    override fun enterChatRoom(
        imSdkType: JQSDKType,
        roomId: String?,
        sessionType: JQMsgEnvType
    ) {
        sdkSelector.getService()?.setChattingAccount2(roomId, sessionType)
    }

    override fun addRoomCallback(callbackId: String, callback: ChatRoomCallback) {
        sdkSelector.getService()?.addIMChatRoomCallback(callbackId, callback)
    }

    override fun updateRoomMember(imSdkType: JQSDKType, roomId: String, userIds: List<String>) {
        // Same routing as setUserType: NET_EASE goes to the selector's service, other types to
        // roomClient.
        val client =
            when (imSdkType) {
                JQSDKType.NET_EASE -> sdkSelector.getService()
                else -> roomClient
            } ?: return
        client.updateMembers(roomId, userIds)
    }

    // region 内部实现
    private class SwitchCallback(
        private val switchType: JQRTCSwitchType,
        private val roomManager: RoomManagerImpl,
        private val oldRoomId: String,
        private val sdkType: JQSDKType,
        private val newRoomId: String,
        private val callback: ((Int, String) -> Unit)?
    ) : (Int, String) -> Unit {
        /**
         * Runs when the leave of the old room completes and carries on whatever code reports,
         * since code is only logged.
         */
        override fun invoke(code: Int, msg: String) {
            Reporter.log("JQRTCManagerImpl switchImRoom end switchType:$switchType code:$code msg:$msg")
            val oldRoomClient = roomManager.roomClient
            // Captured before applySdkType reassigns roomClient; reading it afterwards would take
            // the new client's callbacks instead of the old one's.
            val imRoomCallback = oldRoomClient?.iMChatRoomCallbacks
            roomManager.roomSdkTypes.remove(oldRoomId)
            // Builds the client for the target SDK from imConfig; if imConfig is null, roomClient
            // becomes null and the callback copy and enter below are skipped.
            roomManager.applySdkType(sdkType)
            if ((imRoomCallback?.size ?: 0) > 0) {
                imRoomCallback?.forEach { entry ->
                    roomManager.roomClient?.addIMChatRoomCallback(entry.key, entry.value)
                }
            }
            // Recorded before entering so that setCurrentRoom and getRoomMsgList route the new
            // room to the selector's service while the enter is still pending.
            roomManager.roomSdkTypes[newRoomId] = sdkType
            // The caller's callback from switchImRoom is handed to this enter, so it reports the
            // enter result rather than the leave.
            roomManager.roomClient?.enterChatRoom(newRoomId, callback)
        }
    }

    /**
     * Sets imType on the shared imConfig object itself, so the config keeps the last applied type
     * for later callers.
     */
    private fun applySdkType(type: JQSDKType) {
        val config = imConfig
        roomClient = if (config != null) {
            config.imType = type
            sdkSelector.getServiceFor(config)
        } else {
            null
        }
    }

    /**
     * 切换 IM SDK：先退出旧房间，在回调中按目标 SDK 重建房间服务、迁移房间回调并进入新房间。
     */
    private fun rebindRoomClient(
        targetType: JQSDKType,
        oldRoomId: String,
        newRoomId: String,
        switchType: JQRTCSwitchType,
        callback: ((Int, String) -> Unit)?
    ) {
        // roomClient is pointed at the selector's service so the old room is left through it;
        // applySdkType in SwitchCallback replaces it once the leave completes.
        roomClient = sdkSelector.getService()
        roomClient?.leaveChatRoom(
            oldRoomId,
            SwitchCallback(switchType, this, oldRoomId, targetType, newRoomId, callback)
        )
    }
}
