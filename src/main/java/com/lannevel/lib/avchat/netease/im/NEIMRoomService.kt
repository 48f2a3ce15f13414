/*
 * Bridges the NetEase NIM SDK to the app's cloud IM abstraction. It logs in, enters and leaves
 * chat rooms, sends and fetches messages, and forwards SDK events to the imCallbacks and
 * chatRoomCallbacks maps inherited from BaseCloudIMRoomService. Events arrive through Observer
 * fields that are registered in three groups (auth, 1v1 messages and chat room) and are removed on
 * reset or when the last joined room is left. Each SDK message is converted to a JQIMMessage and
 * routed by its syncFlag. Flagged messages go to ImMessageCallback or ChatRoomMemberCallback
 * listeners, and unflagged ones go to ImCustomMessageCallback or ChatRoomMessageCallback
 * listeners. Entering a room may log in first, and a room whose enter returns code 1000 is
 * re-logged in once.
 */
package com.lannevel.lib.avchat.netease.im

import android.content.Context
import android.util.Log
import com.lannevel.lib.avchat.cloud.JQCloudManager
import app.cloud.fillFromChatRoomMessage
import app.cloud.fillFromIMMessage
import app.cloud.callback.ChatRoomMemberCallback
import app.cloud.callback.ChatRoomMessageCallback
import app.cloud.callback.ImCustomMessageCallback
import app.cloud.callback.ImMessageCallback
import app.cloud.log.Reporter
import app.cloud.model.BaseCloudIMRoomService
import app.cloud.model.IMConversationInfo
import app.cloud.model.toConversationInfo
import app.cloud.model.RoomIdHolder
import app.cloud.model.StringHolder
import com.lannevel.lib.avchat.cloud.im.enumtype.JQConversationType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQChatRoomImage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMImageMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgText
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.chatroom.ChatRoomService
import com.netease.nimlib.sdk.chatroom.ChatRoomServiceObserver
import com.netease.nimlib.sdk.chatroom.constant.MemberQueryType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMember
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomRecallAttachment
import com.netease.nimlib.sdk.chatroom.model.ChatRoomStatusChangeData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomData
import com.netease.nimlib.sdk.chatroom.model.EnterChatRoomResultData
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.constant.DeleteTypeEnum
import com.netease.nimlib.sdk.msg.constant.MsgDirectionEnum
import com.netease.nimlib.sdk.msg.constant.MsgStatusEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.CustomNotification
import com.netease.nimlib.sdk.msg.model.CustomNotificationConfig
import com.netease.nimlib.sdk.msg.model.GetMessageDirectionEnum
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyParam
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.msg.model.QueryDirectionEnum
import com.netease.nimlib.sdk.msg.model.RevokeMsgNotification
import debuglog.DebugLogger

/**
 * Holds per-instance state that the SDK observer lambdas read and write: joined room ids, enter
 * retry counts and the last online status. context is used only to reach the application context
 * in initSdk.
 */
class NEIMRoomService(private val context: Context) : BaseCloudIMRoomService() {

    /**
     * Volatile so a write is visible across threads. In this class the flag is only ever cleared,
     * in unregisterAuthObserver.
     */
    @Volatile
    private var authObserving = false

    /**
     * Holds the last StatusCode value from the auth observer. It starts as INVALID and reset sets
     * it to UNLOGIN. enterChatRoom logs in first only when this equals UNLOGIN, so before any
     * status event has arrived it enters the room directly.
     */
    private var statusCode = StatusCode.INVALID.value

    /**
     * Holds the room ids whose enter succeeded. leaveChatRoom refuses any room that is not listed
     * here, and unregisterRoomObservers acts only when this list is empty.
     */
    private val joinedRoomIds = ArrayList<String>()

    /** Per-room count of re-login attempts made after entering failed. */
    private val enterRetryCounts = HashMap<String, Int>()

    /**
     * Kept in a field because removal must pass the same Observer instance with false.
     * unregisterAuthObserver relies on this.
     */
    private val onlineStatusObserver = Observer<StatusCode> { code ->
        onOnlineStatusChanged(code)
    }

    /**
     * Registers the auth observer that watches login state changes.
     */
    private fun registerAuthObserver() {
        // The true argument registers the observer. unregisterAuthObserver later passes the same
        // observer with false to remove it.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, true)
    }

    /**
     * Chat-room connection status events pass through onRoomStatusChanged, which reports them to
     * every room listener as exit results.
     */
    private val roomStatusObserver = Observer<ChatRoomStatusChangeData> { data ->
        onRoomStatusChanged(data)
    }

    /**
     * Registers room-level observers for messages and connection state.
     */
    private fun registerRoomObservers() {
        // Runs at the start of every enterChatRoom2 attempt, including the retry after a re-login.
        // These observers are removed only by unregisterRoomObservers, and only when joinedRoomIds
        // is empty.
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeReceiveMessage(roomMessageObserver, true)
        NIMClient.getService(ChatRoomServiceObserver::class.java).observeOnlineStatus(roomStatusObserver, true)
    }

    /**
     * These are scratch buffers that dispatchRoomMessages clears and refills for each batch. The
     * same list instances are handed to listeners every time, so a listener that keeps a reference
     * will see its contents replaced by the next batch.
     */
    private val historyMessages = mutableListOf<JQIMMessage>()
    private val historyNotifications = mutableListOf<JQIMMessage>()
    /**
     * Receives batches of chat-room messages and hands each batch to dispatchRoomMessages.
     */
    private val roomMessageObserver = Observer<List<ChatRoomMessage>> { data ->
        dispatchRoomMessages(data)
    }

    /**
     * Registers 1v1 IM message and revoke observers.
     */
    private fun registerMsgObservers() {
        // Four observers share MsgServiceObserve: new messages, revokes, message status updates
        // and custom notifications. unregisterMsgObservers removes the same four instances.
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(messageObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, true)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, true)

    }

    /**
     * These are scratch buffers for 1v1 batches, cleared by dispatchReceivedMessages on each call.
     * Listeners receive these same list instances, whose contents change with the next batch.
     */
    private val receivedMessages = mutableListOf<JQIMMessage>()
    private val receivedNotifications = mutableListOf<JQIMMessage>()
    /**
     * Receives batches of incoming 1v1 messages and hands each batch to dispatchReceivedMessages.
     */
    private val messageObserver = Observer<List<IMMessage>> { messages ->
        dispatchReceivedMessages(messages)
    }

    /**
     * Receives revoke notifications and hands each one to onRevokeNotification, which notifies
     * listeners and stores a local tip.
     */
    private val revokeObserver = Observer<RevokeMsgNotification> { notification ->
        onRevokeNotification(notification)
    }

    /**
     * Converts each incoming 1v1 message and drops any whose timestamp is an hour or more away
     * from the device clock. The remaining messages are split by syncFlag and each non-empty group
     * is delivered to its own listener type.
     */
    private fun dispatchReceivedMessages(messages: List<IMMessage>) {
        receivedMessages.clear()
        receivedNotifications.clear()
        messages.forEach { message ->
            val neIMMessage =
                JQIMMessage().fillFromIMMessage(message)
            val duration = System.currentTimeMillis() - neIMMessage.msgTimeStamp
            // Messages are filtered in both directions of time. Example: a message stamped 90
            // minutes ago gives a duration of 5400000, which is not below 3600000, so it is
            // dropped. A message stamped 2 minutes in the future gives -120000, whose absolute
            // value passes.
            if (Math.abs(duration) < 3600000L) {
                if (neIMMessage.syncFlag) {
                    receivedNotifications.add(neIMMessage)
                } else {
                    receivedMessages.add(neIMMessage)
                }
            }
        }
        // Flagged messages go only to ImMessageCallback listeners and unflagged ones only to
        // ImCustomMessageCallback listeners. An empty group triggers no call at all.
        if(receivedNotifications.isNotEmpty()){
            imCallbacks.forEach { (_, callback) ->
                if(callback is ImMessageCallback){
                    callback.onAppReceiveMsg(receivedNotifications)
                }
            }
        }
        if (receivedMessages.isNotEmpty()) {
            imCallbacks.forEach { (_, callback) ->
                if(callback is ImCustomMessageCallback){
                    callback.onAppReceiveMsg(receivedMessages)
                }
            }
        }
    }

    /**
     * Handles chat-room batches differently from the 1v1 path. There is no timestamp filter,
     * recall attachments are reported as alerts instead of being buffered, and both listener types
     * are called even when their list is empty.
     */
    private fun dispatchRoomMessages(messages: List<ChatRoomMessage>) {
        historyMessages.clear()
        historyNotifications.clear()
        messages.forEach { message ->
            val neMessage = JQIMMessage().fillFromChatRoomMessage(message
            )
            // A recall is not buffered. Every room listener of either type gets onChatRoomAlert
            // with the uuid of the recalled message.
            if (message.attachment is ChatRoomRecallAttachment) {
                val attachment = (message.attachment as? ChatRoomRecallAttachment)
                // orEmpty yields an empty uuid when the attachment carries none.
                val messageUid = attachment?.msgUuid.orEmpty()
                chatRoomCallbacks.forEach { (_, callback) ->
                    when (callback) {
                        is ChatRoomMemberCallback -> callback.onChatRoomAlert(messageUid)
                        is ChatRoomMessageCallback -> callback.onChatRoomAlert(messageUid)
                    }
                }
                // return@forEach leaves only this message's iteration, so later messages in the
                // batch are still processed.
                return@forEach
            }
            // The conversion result is nullable, and a null result is skipped without notice.
            neMessage?.let {
                if (it.syncFlag) {
                    historyNotifications.add(it)
                } else {
                    historyMessages.add(it)
                }
            }
        }
        // Called once per batch. ChatRoomMemberCallback listeners get the flagged list through
        // onMembersUpdated, and ChatRoomMessageCallback listeners get the unflagged list.
        chatRoomCallbacks.forEach { (_, callback) ->
            when (callback) {
                is ChatRoomMemberCallback ->
                    callback.onMembersUpdated(historyNotifications)

                is ChatRoomMessageCallback ->
                    callback.onMessagesReceived(historyMessages)
            }
        }
    }

    /**
     * Passes the status value and its description to notifyRoomStatus, which calls
     * onChatRoomExitResult on every room listener.
     */
    private fun onRoomStatusChanged(data: ChatRoomStatusChangeData) {
        notifyRoomStatus(data.status.value, data.status.desc)
    }

    /**
     * Receives custom notifications and hands each one to dispatchCustomNotification.
     */
    private val customNotificationObserver = Observer<CustomNotification> { data ->
        dispatchCustomNotification(data)
    }

    /**
     * Each status update of a 1v1 message goes through onIncomingMessage. There it is re-converted
     * and routed as a message change by syncFlag.
     */
    private val msgStatusObserver = Observer<IMMessage> { message ->
        onIncomingMessage(message)
    }

    /**
     * Routing depends on the listener type and on whether the content contains action_code.
     * ImMessageCallback listeners always get onNotification, with the content when action_code is
     * present and a fixed error text otherwise. Other listeners get the raw notification only if
     * they are ImCustomMessageCallback and the content lacks action_code.
     */
    private fun dispatchCustomNotification(
        notification: CustomNotification,
    ) {

        imCallbacks.forEach { (_, callback) ->

            val isSahrkGameNotification = callback is ImMessageCallback
            if (isSahrkGameNotification){
                // This is a plain substring test, so action_code found anywhere in the content
                // counts.
                if (notification.content.contains("action_code")) {
                    (callback as ImMessageCallback).onNotification(
                        JQIMMsgText().apply {
                            text = notification.content
                        }
                    )
                } else {
                    (callback as ImMessageCallback).onNotification(
                        JQIMMsgText().apply {
                            text = "server notification content is error"
                        }
                    )
                }

            }else{
                if (!notification.content.contains("action_code")) {
                    if (callback is ImCustomMessageCallback){
                        callback.onCustomNotification(notification)
                    }
                }
            }
        }
    }

    /**
     * Enters the chat room, logging in again once when entering fails with code 1000.
     */
    internal fun enterChatRoom2(
        roomId: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        // Observers are registered before the enter request is sent. Each failure path calls
        // unregisterRoomObservers, which removes them only if no other room is still joined.
        registerRoomObservers()
        val data = EnterChatRoomData(roomId)
        NIMClient.getService(ChatRoomService::class.java)
            .enterChatRoomEx(data, 10)
            .setCallback(
                object : RequestCallbackWrapper<EnterChatRoomResultData>() {
                    override fun onResult(
                        code: Int,
                        result: EnterChatRoomResultData?,
                        exception: Throwable?,
                    ) {
                        // 200 means success. The retry counter is cleared, and the room id from
                        // the result is recorded, or the requested id when the result is null.
                        // Listeners are then told code 0, not 200.
                        if (code == 200) {
                            enterRetryCounts.remove(roomId)
                            joinedRoomIds.add(result?.roomId ?: roomId)
                            Reporter.log(
                                "NetEaseImRoomService enter chat room success",
                            )
                            notifyEnterResult(
                                0,
                                "NetEaseImRoomService enter chat room success",
                                onResult,
                            )
                        } else if (code == 1000) {
                            // Code 1000 allows at most one re-login per room. The first time, the
                            // count 0 is stored as 1 and login2 runs. A second 1000 finds 1 and
                            // fails like any other code. The counter is cleared only by a
                            // successful enter.
                            val retryCount = enterRetryCounts[roomId] ?: 0
                            if (retryCount >= 1) {
                                joinedRooms.remove(roomId)
                                unregisterRoomObservers()
                                Reporter.log(
                                    "NetEaseImRoomService enter chat room fail code:$code msg:${exception?.message}",
                                    true,
                                )
                                notifyEnterResult(
                                    code,
                                    "NetEaseImRoomService enter chat room fail code:$code msg:${exception?.message}",
                                    onResult,
                                )
                                return
                            }
                            enterRetryCounts[roomId] = retryCount + 1
                            // Re-login uses the userId and userToken stored by the base class,
                            // with empty strings in place of null. EnterChatRoomCallback receives
                            // the original failure code and exception along with the room and
                            // onResult.
                            login2(
                                userId.orEmpty(),
                                userToken.orEmpty(),
                                EnterChatRoomCallback(
                                    this@NEIMRoomService,
                                    roomId,
                                    onResult,
                                    code,
                                    exception,
                                ),
                            )
                        } else {
                            // Any code other than 200 or 1000 fails at once. The SDK code is
                            // passed through unchanged to onResult and to the room listeners.
                            joinedRooms.remove(roomId)
                            unregisterRoomObservers()
                            Reporter.log(
                                "NetEaseImRoomService enter chat room fail code:$code msg:${exception?.message}",
                                true,
                            )
                            notifyEnterResult(
                                code,
                                "NetEaseImRoomService enter chat room fail code:$code msg:${exception?.message}",
                                onResult,
                            )
                        }
                    }
                },
            )
    }

    /**
     * Copies width, height, url, thumbUrl and local path from an ImageAttachment into the
     * JQIMImageMessage. If the attachment has another type, the sizes fall back to 0, the urls to
     * empty strings and the path to null. If the wrapped message is not a JQIMImageMessage,
     * nothing changes.
     */
    internal fun applyImageAttachment(
        message: IMMessage,
        neIMMessage: JQIMMessage,
    ) {
        val imageAttachment = message.attachment as? ImageAttachment
        (neIMMessage.imMessage as? JQIMImageMessage)?.apply {
            chatRoomImg = JQChatRoomImage(
                imageAttachment?.width ?: 0,
                imageAttachment?.height ?: 0,
                imageAttachment?.url ?: "",
                imageAttachment?.thumbUrl ?: "",
                imageAttachment?.path,
            )
        }
    }

    /**
     * Precondition: the message's attachment must be an AudioAttachment, because the hard cast
     * throws ClassCastException for any other type. A target that is not a JQIMFileMessage is left
     * untouched.
     */
    internal fun applyAudioAttachment(
        message: IMMessage,
        neIMMessage: JQIMMessage,
    ) {
        val audioAttachment = message.attachment as AudioAttachment
        (neIMMessage.imMessage as? JQIMFileMessage)?.apply {
            name = audioAttachment.url
            size = audioAttachment.duration
        }
    }

    /**
     * Mirrors registerAuthObserver by passing the same observer with false, and also clears
     * authObserving.
     */
    private fun unregisterAuthObserver() {
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus(onlineStatusObserver, false)
        authObserving = false
    }

    /**
     * Removes the same four observer instances that registerMsgObservers added. reset calls this
     * after logout.
     */
    private fun unregisterMsgObservers() {
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(messageObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeRevokeMessage(revokeObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeMsgStatus(msgStatusObserver, false)
        NIMClient.getService(MsgServiceObserve::class.java)
            .observeCustomNotification(customNotificationObserver, false)
    }

    /**
     * Handles a revoke notification, notifies listeners and stores a local tip message.
     */
    private fun onRevokeNotification(notification: RevokeMsgNotification) {
        val neMessage = JQIMMessage().fillFromIMMessage(notification.message,
        )
        // Listeners are notified of the revoke before the local tip message is written.
        notifyRevokeChange(neMessage)
        // Builds a P2P text tip in the same session, marked successful and attributed to the
        // original sender. Its direction is Out when that sender is the logged-in userId and In
        // otherwise. It is saved locally under the revoked message's time.
        notification.message?.apply {
            val tip = "[撤回了一条消息]"
            val mock =
                MessageBuilder.createTextMessage(sessionId, SessionTypeEnum.P2P, tip)
            mock.status = MsgStatusEnum.success
            mock.fromAccount = fromAccount
            mock.direct = if (fromAccount == userId) {
                MsgDirectionEnum.Out
            } else {
                MsgDirectionEnum.In
            }
            NIMClient.getService(MsgService::class.java)
                .saveMessageToLocalEx(mock, false, time)
        }
    }

    /**
     * Removes the chat-room observers once no room is joined.
     */
    internal fun unregisterRoomObservers() {
        // The room-message and room-status observers are removed together. While any room id is
        // still recorded, this call does nothing.
        if (joinedRoomIds.size == 0) {
            NIMClient.getService(ChatRoomServiceObserver::class.java)
                .observeReceiveMessage(roomMessageObserver, false)
            NIMClient.getService(ChatRoomServiceObserver::class.java)
                .observeOnlineStatus(roomStatusObserver, false)
           
        }
    }

    /**
     * Caches the code for enterChatRoom's UNLOGIN check and logs both kinds of kick-out. Every
     * status, kicks included, is then forwarded through notifyOnlineStatus.
     */
    private fun onOnlineStatusChanged(code: StatusCode) {
        statusCode = code.value
        if (statusCode == StatusCode.KICKOUT.value ||
            statusCode == StatusCode.KICK_BY_OTHER_CLIENT.value
        ) {
            Reporter.log("NetEaseImRoomService im is kick out")
        }
        notifyOnlineStatus(code.value, code.desc)
    }

    /**
     * Sends the text to onDebugLog on every IM listener and every chat-room listener.
     */
    private fun logDebug(message: String) {
        imCallbacks.forEach { (_, callback) -> callback.onDebugLog(message) }
        chatRoomCallbacks.forEach { (_, callback) -> callback.onDebugLog(message) }
    }

    /**
     * The per-call onResult runs first, then every room listener's onChatRoomEnterResult with the
     * same code and text, so one outcome reaches both.
     */
    internal fun notifyEnterResult(
        code: Int,
        message: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        if (onResult != null) {
            onResult.invoke(code, message)
        }
        chatRoomCallbacks.forEach { (_, callback) ->
            callback.onChatRoomEnterResult(code, message)
        }
    }

    /**
     * Room listeners hear every exit outcome through onChatRoomKicked. This covers both a
     * completed leave (0) and a refused one (-1).
     */
    private fun notifyExitResult(
        code: Int,
        message: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        if (onResult != null) {
            onResult.invoke(code, message)
        }
        chatRoomCallbacks.forEach { (_, callback) -> 
            callback.onChatRoomKicked(code, message)
        }
    }

    internal fun notifyLoginResult(code: Int, message: String) {
        imCallbacks.forEach { (_, callback) ->
            callback.onLoginResultCallback(code, message)
        }
    }

    /**
     * Used only for failed member fetches. It carries the SDK code and the exception message, or a
     * fixed fallback text when there is no message.
     */
    private fun notifyResult(code: Int, message: String) {
        imCallbacks.forEach { (_, callback) -> callback.onResult(code, message) }
    }

    /**
     * Uses the same syncFlag routing as message delivery. ImMessageCallback listeners get only
     * flagged revokes, ImCustomMessageCallback listeners get only unflagged ones, and other
     * listener types are skipped.
     */
    private fun notifyRevokeChange(message: JQIMMessage) {
        imCallbacks.forEach { (_, callback) ->

            if(callback is ImMessageCallback){
                if(message.syncFlag){
                    callback.onAppRevokeChangeMsg(message)
                }
            }else{
                if(!message.syncFlag){
                    if(callback is ImCustomMessageCallback){
                        callback.onAppRevokeChangeMsg(message)
                    }
                }
            }

        }
    }

    private fun notifyLogoutResult(code: Int, message: String) {
        imCallbacks.forEach { (_, callback) ->
            callback.onLogoutResultCallback(code, message)
        }
    }

    /**
     * Pulls history messages and emits the paginated result.
     */
    private fun pullHistoryMessages(
        account: String,
        sessionTypeEnum: SessionTypeEnum,
        upperBound: Long,
        lowerBound: Long,
        serverId: Long?,
        messageId: String?,
        limit: Int,
        onResult: Function3<Int, String?, List<JQIMMessage>, Unit>?,
    ) {
        // The direction follows whichever bound is non-negative, and lowerBound wins. With
        // upperBound 1700 and lowerBound -1, the pull is BACKWARD from fromTime 1700. With
        // lowerBound 500, it is FORWARD to toTime 500 whatever upperBound is. With both negative,
        // it is FORWARD with the negative lowerBound as toTime.
        val direction = when {
            lowerBound >= 0L -> GetMessageDirectionEnum.FORWARD
            upperBound >= 0L -> GetMessageDirectionEnum.BACKWARD
            else -> GetMessageDirectionEnum.FORWARD
        }
        Log.d(
            "pull_history_data",
            "$account   $sessionTypeEnum  $upperBound  $lowerBound  $serverId  $messageId $limit  $direction",
        )
        val param = GetMessagesDynamicallyParam(account, sessionTypeEnum)
        if (direction == GetMessageDirectionEnum.FORWARD) {
            param.toTime = lowerBound
        } else {
            param.fromTime = upperBound
        }
        // The server anchor is set only for a positive id and the client anchor only for a
        // non-empty id. Either, both or neither may end up set.
        if (serverId != null && serverId > 0L) {
            param.anchorServerId = serverId
        }
        if (!messageId.isNullOrEmpty()) {
            param.anchorClientId = messageId
        }
        param.limit = limit
        param.direction = direction
        Reporter.log(
            "NetEaseImRoomService pull_history_message_list pull start $account $upperBound $limit ",
        )
        // The paging result is handled by PullHistoryMessageCallback, which is given onResult, the
        // account and upperBound.
        NIMClient.getService(MsgService::class.java)
            .getMessagesDynamically(param)
            .setCallback(
                PullHistoryMessageCallback(onResult, account, upperBound),
            )
    }

    private fun onIncomingMessage(message: IMMessage) {
        val neMessage = JQIMMessage().fillFromIMMessage(message,
        )
        notifyMessageChange(neMessage)
    }

    /**
     * Fetched members are reported as exits through onMembersExited, and only to room listeners
     * whose key contains gold_tiger. A null or empty list notifies no one.
     */
    private fun notifyMembersByIds(members: List<ChatRoomMember>?) {
        if (!members.isNullOrEmpty()) {
            chatRoomCallbacks.forEach { (key, callback) ->
                if(key.contains("gold_tiger")) callback.onMembersExited(members)
            }
        }
    }

    /**
     * Passes the online members to the gold_tiger chat-room listeners.
     */
    private fun notifyOnlineMembers(members: List<ChatRoomMember>?) {
        // A null or empty member list notifies no one. Listeners whose key lacks gold_tiger never
        // receive it.
        if (!members.isNullOrEmpty()) {
            chatRoomCallbacks.forEach { (key, callback) ->
                if(key.contains("gold_tiger")) callback.onMembersEntered(members)
            }
        }
    }

    /**
     * Each status is first reported to stats with currentRoomId and the NET_EASE sdk type. It is
     * also stored as JQCloudManager's last error code, even for successful states, and is then
     * passed to every IM listener.
     */
    private fun notifyOnlineStatus(code: Int, message: String) {
        JQCloudManager.StatsReporter.reportImRoomConnectState(currentRoomId,"onlineStatus code:$code msg:$message", sdkType = JQSDKType.NET_EASE)
        JQCloudManager.setLastErrorCode(code)
        imCallbacks.forEach { (_, callback) ->
            callback.onAuthOnlineStatus(code, message)
        }
    }

    /**
     * Applies the same syncFlag split as notifyRevokeChange, but calls onAppMessageChange instead.
     */
    private fun notifyMessageChange(message: JQIMMessage) {
        imCallbacks.forEach { (_, callback) -> 
            if(callback is ImMessageCallback){
                if(message.syncFlag) {
                    callback.onAppMessageChange(message)
                }
            }else{
                if(!message.syncFlag) {
                    if(callback is ImCustomMessageCallback){
                        callback.onAppMessageChange(message)
                    }
                }
            }
        }
    }

    private fun notifyRoomStatus(code: Int, message: String) {
        chatRoomCallbacks.forEach { (_, callback) ->
            callback.onChatRoomExitResult(code, message)
        }
    }

    /**
     * Re-fetches room members for the provided account ids.
     */
    override fun updateMembers(roomId: String, userIds: List<String>) {
        // A 200 result passes the members to notifyMembersByIds, which reaches gold_tiger
        // listeners as exits. Any other code goes to all IM listeners through notifyResult.
        NIMClient.getService(ChatRoomService::class.java)
            .fetchRoomMembersByIds(roomId, userIds)
            .setCallback(
                object : RequestCallbackWrapper<List<ChatRoomMember>>() {
                    override fun onResult(
                        code: Int,
                        members: List<ChatRoomMember>?,
                        exception: Throwable?,
                    ) {
                        if (code == 200) {
                            notifyMembersByIds(members)
                        } else {
                            notifyResult(
                                code,
                                exception?.message ?: "fetch room members by ids fail",
                            )
                        }
                    }
                },
            )
    }

    /**
     * Logs into Cloud IM and initializes observers.
     */
    override fun login2(
        userId: String,
        userToken: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        // An SDK status of LOGINED, LOGINING or CONNECTING returns 0 at once. In that case
        // super.login2 is skipped, no observers are registered and no login request is sent.
        val cloudStatus = NIMClient.getStatus()
        Reporter.log("当前云信登录状态 status:${cloudStatus.value}")
        if (cloudStatus == StatusCode.LOGINED ||
            cloudStatus == StatusCode.LOGINING ||
            cloudStatus == StatusCode.CONNECTING
        ) {
            onResult?.invoke(0, "im status is LOGINED")
            return
        }
        // The base class is called before the empty-credential check, so it also sees empty
        // values.
        super.login2(userId, userToken, onResult)
        if (userId.isNotEmpty() && userToken.isNotEmpty()) {
            // Auth and message observers are registered before the login request, so status
            // changes during login reach onOnlineStatusChanged.
            registerAuthObserver()
            registerMsgObservers()
            Reporter.log(
                "NetEaseImRoomService im login start, userId=$userId, token=***",
            )
            NIMClient.getService(AuthService::class.java)
                .login(LoginInfo(userId, userToken))
                .setCallback(
                    ImLoginCallback(onResult, this),
                )
        } else {
            Reporter.log("当前云信登录参数:userId $userId userToken ${if (userToken.isEmpty()) "" else "***"}")
            // -100 means an empty userId or token. In that case no observer is registered and no
            // request is sent.
            onResult?.invoke(-100, "im login param is invalid")
        }
    }

    /**
     * Logs out of Cloud IM and clears cached state.
     */
    override fun reset() {
        // Logs out and sets statusCode to UNLOGIN, so the next enterChatRoom logs in first. It
        // then removes the auth and 1v1 observers, forgets all joined room ids and reports logout
        // with code 0.
        super.reset()
        Reporter.log("NetEaseImRoomService im logout start")
        NIMClient.getService(AuthService::class.java).logout()
        statusCode = StatusCode.UNLOGIN.value
        unregisterAuthObserver()
        unregisterMsgObservers()
        joinedRoomIds.clear()
        notifyLogoutResult(0, "logout im success.")
    }

    /**
     * Ensures IM login then enters the target chat room.
     */
    override fun enterChatRoom(
        roomId: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        // currentRoomId is updated even when the room is already entered, so stats reports in
        // notifyOnlineStatus use the latest requested room.
        currentRoomId = roomId
        if (isInChatRoom(roomId)) {
            notifyEnterResult(
                0,
                "NetEaseImRoomService enter chat room exists",
                onResult,
            )
            return
        }
        super.enterChatRoom(roomId, onResult)
        logDebug("net ease join chat room roomId:$roomId")
        Reporter.log(
            "NetEaseImRoomService  join chat room roomId:$roomId start",
            true,
        )
        // Only an exact UNLOGIN status triggers a login first. INVALID and every other state go
        // straight to enterChatRoom2. After the login, entering happens only for code 0, and the
        // immediate 0 that login2 returns when already logged in also counts.
        if (statusCode == StatusCode.UNLOGIN.value) {
            login2(
                userId.orEmpty(),
                userToken.orEmpty(),
            ) { code, _ ->
                if (code == 0) {
                    enterChatRoom2(roomId, onResult)
                }
            }
        } else {
            enterChatRoom2(roomId, onResult)
        }
    }

    override fun clearRoom(roomId: String) {
        Reporter.log("NetEaseImRoomService clearHistoryMessage. roomId$roomId")
        // Clears the local history of this room, treating it as a ChatRoom session.
        NIMClient.getService(MsgService::class.java)
            .clearChattingHistory(roomId, SessionTypeEnum.ChatRoom)
    }

    override fun fetchHistory(
        roomId: String,
        startTime: Long,
        limit: Int,
        cursor: Long?,
        callback: (Int, String, List<JQIMMessage>?) -> Unit,
    ) {
        Reporter.log("NetEaseImRoomService fetchChatRoomHistoryMessage.")
        // startTime is the anchor, and QUERY_OLD asks for up to limit messages older than it.
        // ChatRoomHistoryCallback delivers the result to callback.
        NIMClient.getService(ChatRoomService::class.java)
            .pullMessageHistoryEx(roomId, startTime, limit, QueryDirectionEnum.QUERY_OLD)
            .setCallback(ChatRoomHistoryCallback(callback))
    }

    /**
     * Fetches online guest members of a room.
     */
    override fun setRole(roomId: String, limit: Int) {
        // Queries GUEST_ASC members, passing 0 and limit. Success hands them to gold_tiger
        // listeners as entered members, and failure goes to notifyResult.
        NIMClient.getService(ChatRoomService::class.java).fetchRoomMembers(
            roomId,
            MemberQueryType.GUEST_ASC, 0, limit,
        ).setCallback(object : RequestCallbackWrapper<List<ChatRoomMember>>() {
            override fun onResult(
                code: Int,
                members: List<ChatRoomMember>?,
                exception: Throwable?,
            ) {
                if (code == 200) {
                    notifyOnlineMembers(members)
                } else {
                    notifyResult(
                        code,
                        exception?.message ?: "fetch online room members fail",
                    )
                }
            }
        })
    }

    override fun leaveChatRoom(roomId: String, onResult: Function2<Int, String, Unit>?) {
        // The base call and the logs run before the membership check, so they happen even for a
        // room that was never entered. That case is then reported as -1.
        super.leaveChatRoom(roomId, onResult)
        DebugLogger.log("wei exit chat room roomId:$roomId")
        Reporter.log("NetEaseImRoomService exit chat room roomId:$roomId", true)
        logDebug("net ease exit chat room roomId:$roomId")
        if (!joinedRoomIds.contains(roomId)) {
            DebugLogger.log(
                "NetEaseImRoomService not enter im room yet, can't exit room.",
            )
            notifyExitResult(
                -1,
                "not enter im room yet, can't exit room.",
                onResult,
            )
            return
        }
        // The SDK exit is called with no callback. The room is dropped from joinedRoomIds and 0 is
        // reported at once. The observers are released first if this was the last joined room.
        NIMClient.getService(ChatRoomService::class.java).exitChatRoom(roomId)
        Reporter.log("NetEaseImRoomService exit chat room success.", true)
        joinedRoomIds.remove(roomId)
        unregisterRoomObservers()
        notifyExitResult(0, "exit chat room success.", onResult)
    }

    /**
     * Not used by the NetEase implementation.
     */
    override fun registerCallbacks(
        imCallback: Function1<StringHolder, Unit>?,
        chatRoomCallback: Function1<RoomIdHolder, Unit>?,
    ) {
    }

    override fun clearUnreadCount2(identifier: String?, sessionType: JQMsgEnvType) {
        // Maps the app session type to the SDK enum, and any other value becomes null.
        // setChattingAccount2 uses the same mapping.
        val sessionTypeEnum = when (sessionType) {
            JQMsgEnvType.SESSION -> SessionTypeEnum.P2P
            JQMsgEnvType.CHATROOM -> SessionTypeEnum.ChatRoom
            JQMsgEnvType.NONE -> SessionTypeEnum.None           
            else -> null
        }
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(identifier, sessionTypeEnum)
    }

    /**
     * Removes a recent conversation entry locally and remotely.
     */
    override fun deleteRecentConversation(
        conversationId: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        // The contact is removed as a P2P session both locally and on the server.
        // DeleteRecentContactCallback reports the outcome to onResult.
        NIMClient.getService(MsgService::class.java)
            .deleteRecentContact(
                conversationId,
                SessionTypeEnum.P2P,
                DeleteTypeEnum.LOCAL_AND_REMOTE,
                true,
            )
            .setCallback(DeleteRecentContactCallback(onResult))
    }

    /**
     * Clears 1v1 history for the specified conversation id.
     */
    override fun deleteP2pHistory(
        conversationId: String,
        onResult: Function2<Int, String, Unit>?,
    ) {
        Reporter.log("NetEaseImRoomService deleteP2pConversation. conversationId: $conversationId")
        val msgService = NIMClient.getService(MsgService::class.java)
        // Clears local history and then server history, without waiting for either. onResult
        // receives 0 immediately.
        msgService.clearChattingHistory(
            conversationId,
            SessionTypeEnum.P2P,
            false,
        )
        msgService.clearServerHistory(
            conversationId,
            SessionTypeEnum.P2P,
            true,
            "",
        )
        onResult?.invoke(0, "delete p2p history success")
    }

    /**
     * Fetches paginated group-message history from the chat room service.
     */
    override fun fetchHistoryGroupMessages(
        imSdkType: JQSDKType,
        roomId: String,
        upperBound: Long?,
        lowerBound: Long?,
        limit: Int,
        pageType: JQMsgPageType,
        startTime: Long?,
        callback: Function4<Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?, Unit>,
    ) {
        // A null or negative upperBound becomes 0: null gives 0, -5 gives 0 and 1700 stays 1700.
        // PAGE_DOWN pulls newer messages with QUERY_NEW, and every other page type pulls older
        // ones.
        val anchorTime = (upperBound ?: 0L).let { if (it < 0) 0L else it }
        var loadStartTime = anchorTime - 3 * 60 * 60 * 1000L
        val direction = when (pageType) {
            JQMsgPageType.PAGE_DOWN -> {
                loadStartTime = Long.MAX_VALUE
                QueryDirectionEnum.QUERY_NEW
            }
            else -> QueryDirectionEnum.QUERY_OLD
        }
        Log.d(
            "msg_list",
            "---$limit  ${anchorTime}  ===  ${System.currentTimeMillis()}   ${loadStartTime}   $direction   $",
        )
        NIMClient.getService(ChatRoomService::class.java)
            .pullMessageHistoryEx(roomId, anchorTime, limit, direction)
            .setCallback(
                HistoryGroupMessagesCallback(callback),
            )
    }

    /**
     * Pulls older 1v1 messages before the given time.
     */
    override fun fetchHistoryMessage(
        roomId: String,
        upperBound: Long?,
        limit: Int,
        pageType: JQMsgPageType,
        startTime: Long?,
        callback: Function3<Int, String, List<JQIMMessage>?, Unit>,
    ) {
        Reporter.log("NetEaseImRoomService fetchHistoryMessage.")
        // The anchor is an empty P2P message at upperBound's time, or 0 when it is null. The pull
        // asks for up to limit messages older than the anchor, with 0L as the other time bound.
        val anchor = MessageBuilder.createEmptyMessage(
            roomId,
            SessionTypeEnum.P2P,
            upperBound ?: 0,
        )
        NIMClient.getService(MsgService::class.java)
            .pullMessageHistoryEx(anchor, 0L, limit, QueryDirectionEnum.QUERY_OLD, true)
            .setCallback(FetchHistoryMessageCallback(callback))
    }

    /**
     * Fetches room info and returns the current online member count.
     */
    override fun fetchRoomInfo2(
        roomId: String,
        callback: Function3<Int, String, Int, Unit>,
    ) {
        // FetchOnlineCountCallback turns the room info result into the code, message and online
        // count that callback expects.
        NIMClient.getService(ChatRoomService::class.java)
            .fetchRoomInfo(roomId)
            .setCallback(
                FetchOnlineCountCallback(callback),
            )
    }

    /**
     * Initializes the NetEase IM SDK with the given options.
     */
    fun initSdk(info: LoginInfo?, ushConfig: SDKOptions) {
        NIMClient.init(context.applicationContext, null, ushConfig)
    }

    /**
     * Returns whether the Cloud IM client is currently online.
     */
    override fun isLoggedIn() = NIMClient.getStatus() == StatusCode.LOGINED

    override fun sendChatRoomMessage(
        jqImMessage: JQIMMessage,
        onResult: Function3<Int, String, JQIMMessage, Unit>?,
    ) {
        // ImMessageBuilder converts the app message to an SDK chat-room message. The callback
        // receives both the app and SDK messages so it can report the result against the app's
        // object.
        val cloudMessage = ImMessageBuilder.createChatRoomMessage(jqImMessage)
        NIMClient.getService(ChatRoomService::class.java)
            .sendMessage(cloudMessage, false)
            .setCallback(
                SendChatRoomMessageCallback(
                    jqImMessage,
                    cloudMessage,
                    onResult,
                ),
            )
    }

    override fun sendCustomNotification2(
        target: String?,
        sessionType: Int,
        extra: String,
        attachStr: String,
    ) {
        // The SDK session type is always P2P and the content is attachStr. Delivery goes only to
        // online users, with push and unread counting disabled, and no result callback is
        // attached.
        val notification = CustomNotification()
        notification.sessionId = target
        notification.sessionType = SessionTypeEnum.P2P
        notification.content = attachStr
        notification.setSendToOnlineUserOnly(true)
        val config = CustomNotificationConfig()
        config.enablePush = false
        config.enableUnreadCount = false
        notification.config = config
        NIMClient.getService(MsgService::class.java).sendCustomNotification(notification)
    }

    override fun sendCustomNotificationMessage(
        jqImMessage: JQIMMessage,
        onResult: Function3<Int, String, JQIMMessage, Unit>?,
    ) {
        // Builds the SDK notification through ImMessageBuilder's extension function. The send
        // result is reported by SendCustomNotificationCallback together with the original app
        // message.
        val cloudMessage = ImMessageBuilder.run { jqImMessage.createCustomNotification() }
        NIMClient.getService(MsgService::class.java)
            .sendCustomNotification(cloudMessage)
            .setCallback(
                SendCustomNotificationCallback(
                    jqImMessage,
                    cloudMessage,
                    onResult,
                ),
            )
    }

    /**
     * Sends a 1v1 IM message and maps the result to the exposed wrapper.
     */
    override fun sendIMMessage(
        jqImMessage: JQIMMessage,
        onResult: Function3<Int, String, JQIMMessage, Unit>?,
    ) {
        Reporter.log("NetEaseImRoomService sendIMMessage.")
        // The SDK message is built from the app message, and SendMessageCallback is given both
        // messages plus this service to report the outcome.
        val cloudMessage = ImMessageBuilder.createIMMessage(jqImMessage)
        NIMClient.getService(MsgService::class.java)
            .sendMessage(cloudMessage, false)
            .setCallback(
                SendMessageCallback(
                    jqImMessage,
                    cloudMessage,
                    this,
                    onResult,
                ),
            )
    }
    
    override fun setChattingAccount2(
        identifier: String?,
        sessionType: JQMsgEnvType,
    ) {
        val sessionTypeEnum = when (sessionType) {
            JQMsgEnvType.SESSION -> SessionTypeEnum.P2P
            JQMsgEnvType.CHATROOM -> SessionTypeEnum.ChatRoom
            JQMsgEnvType.NONE -> SessionTypeEnum.None
            else -> null
        }
        NIMClient.getService(MsgService::class.java)
            .setChattingAccount(identifier, sessionTypeEnum)
    }

    override fun queryRecentP2pContacts(
        anchor: IMConversationInfo?,
        limit: Int,
        onResult: Function3<Int, String?, List<IMConversationInfo>?, Unit>?,
    ) {
        // Anything other than exactly LOGINED fails with -1 and a null list, so LOGINING and
        // CONNECTING fail here as well.
        if (NIMClient.getStatus() != StatusCode.LOGINED) {
            onResult?.invoke(-1, "queryRecentP2pContacts fail 云信未登录", null)
            return
        }
        val service = NIMClient.getService(MsgService::class.java)
        // Without an anchor, the newest limit contacts are queried. With an anchor, up to limit
        // contacts older than the anchor's recentContact are queried.
        val request = if (anchor == null) {
            service.queryRecentContacts(limit)
        } else {
            val recentContact = anchor.recentContact
            service.queryRecentContacts(
                recentContact,
                QueryDirectionEnum.QUERY_OLD,
                limit,
            )
        }
        request.setCallback(
            QueryRecentP2pContactsCallback(
                onResult,
                limit,
            ),
        )
    }

    override fun fetchP2pHistoryMessages(
        sessionId: String,
        message: JQIMMessage?,
        timeRange: Long,
        extra: Long,
        pageSize: Int,
        onResult: Function3<Int, String?, List<JQIMMessage>, Unit>?,
    ) {
        // timeRange becomes upperBound and extra becomes lowerBound, so a non-negative extra makes
        // the pull FORWARD. The message's msgSeq and messageId become the server and client
        // anchors.
        pullHistoryMessages(
            sessionId,
            SessionTypeEnum.P2P,
            timeRange,
            extra,
            message?.msgSeq,
            message?.messageId,
            pageSize,
        ) { code, msg, list ->
            onResult?.invoke(code, msg, list)
        }
    }

    override fun queryRecentContact(
        sessionId: String,
        onResult: Function3<Int, String, IMConversationInfo?, Unit>?,
    ) {
        // This is a synchronous local lookup. A missing contact still reports code 0, with null
        // info.
        val msgService = NIMClient.getService(MsgService::class.java)
        val recentContact = msgService.queryRecentContact(
            sessionId,
            SessionTypeEnum.P2P,
        )
        val neRecentContact =
            recentContact?.let { recentContact.toConversationInfo() }
        if (recentContact != null && neRecentContact != null) {
            // The type is P2P when the contact's session type is P2P and GROUP for any other
            // session type.
            val conversationType = when (recentContact.sessionType) {
                SessionTypeEnum.P2P -> JQConversationType.P2P
                else -> JQConversationType.GROUP
            }
            neRecentContact.type = conversationType
        }
        onResult?.invoke(0, "queryRecentP2pContacts success", neRecentContact)
    }

    companion object {
    }
}
