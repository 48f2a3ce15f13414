/*
 * Keeps the shared state for an IM room service: the logged-in user's ID and token, the current
 * room ID, the set of joined rooms, and callback maps keyed by caller-chosen IDs. login2 only
 * stores the credentials and the login callback. Entering and leaving a room only add to and
 * remove from joinedRooms, which isInChatRoom then reads. Subclasses supply the backend work
 * through the abstract methods and reach the stored state through the protected fields and
 * getters. reset clears the credentials, the joined rooms, both IM callback maps and the login
 * callback, but leaves currentRoomId as it was.
 */
package app.cloud.model

import app.cloud.callback.ChatRoomCallback
import app.cloud.callback.ChatRoomMemberCallback
import app.cloud.callback.ImCallback
import app.cloud.callback.ImMessageCallback
import app.cloud.log.Reporter
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 群ID与群成员控制类
 */
public abstract class BaseCloudIMRoomService {
    /**
     * Set by login2 and cleared by reset, so it is null before any login and after a reset.
     */
    @JvmField protected var userId: String? = null
    @JvmField protected var userToken: String? = null
    /**
     * Changed only through setCurrentRoomId; reset does not clear it.
     */
    @JvmField protected var currentRoomId: String? = null
    private var loginCallback: ((Int, String) -> Unit)? = null
    /**
     * Keyed by callback ID. The first callback added under an ID stays until it is removed, so a
     * second add with the same ID is ignored.
     */
    private val callbacks = ConcurrentHashMap<String, ImCallback>()
    @JvmField protected val chatRoomCallbacks = ConcurrentHashMap<String, ChatRoomCallback>()
    private val roomCallbacks = ConcurrentHashMap<String, ImMessageCallback>()
    private val roomListeners = ConcurrentHashMap<String, ChatRoomMemberCallback>()
    /**
     * Being a set, it records a room entered twice only once, and a single leave removes it.
     */
    @JvmField protected val joinedRooms = CopyOnWriteArraySet<String>()

    /**
     * 登录
     * @param userId 用户ID
     * @param token 用户Token
     * @param callback 登录回调
     */
    open fun login2(userId: String, token: String, callback: ((Int, String) -> Unit)?) {
        this.userId = userId
        this.userToken = token
        this.loginCallback = callback
    }

    /**
     * 重置
     */
    open fun reset() {
        this.userId = null
        this.userToken = null
        joinedRooms.clear()
        chatRoomCallbacks.clear()
        callbacks.clear()
        loginCallback = null
    }

    /**
     * 添加回调
     * @param callbackId 回调ID
     * @param callback 回调
     */
    open fun addIMCallback(callbackId: String, callback: ImCallback) {
        // For example, addIMCallback("a", x) then addIMCallback("a", y) keeps x; y is stored only
        // after removeIMCallback("a").
        Reporter.log("BaseCloudIMRoomService addIMCallback callbackId$callbackId")
        if (!callbacks.containsKey(callbackId)) {
            callbacks[callbackId] = callback
        }
    }

    /**
     * 移除回调
     * @param callbackId 回调ID
     */
    open fun removeIMCallback(callbackId: String) {
        Reporter.log("BaseCloudIMRoomService removeIMCallback callbackId$callbackId")
        // Removing an ID that was never added does nothing.
        if (callbacks.containsKey(callbackId)) {
            callbacks.remove(callbackId)
        }
    }

    /**
     * 添加聊天室回调
     * @param callbackId 回调ID
     * @param callback 回调
     */
    open fun addIMChatRoomCallback(callbackId: String, callback: ChatRoomCallback) {
        Reporter.log("BaseCloudIMRoomService addIMChatRoomCallback callbackId$callbackId")
        // Uses the same add-if-absent rule as addIMCallback, applied to the chat room map.
        if (!chatRoomCallbacks.containsKey(callbackId)) {
            chatRoomCallbacks[callbackId] = callback
        }
    }

    /**
     * 移除聊天室回调
     * @param callbackId 回调ID
     */
    open fun removeIMChatRoomCallback(callbackId: String) {
        Reporter.log("BaseCloudIMRoomService removeIMChatRoomCallback callbackId$callbackId")
        if (chatRoomCallbacks.containsKey(callbackId)) {
            chatRoomCallbacks.remove(callbackId)
        }
    }

    /**
     * Returns the map itself, not a copy, so subclasses see and change the live registrations.
     */
    protected val imCallbacks: ConcurrentHashMap<String, ImCallback>
        get() = callbacks

    /**
     * Public view of the same live map that getChatRoomCallbacks returns.
     */
    val iMChatRoomCallbacks: ConcurrentHashMap<String, ChatRoomCallback>
        get() = chatRoomCallbacks

    protected fun getChatRoomCallbacks(): ConcurrentHashMap<String, ChatRoomCallback> {
        return chatRoomCallbacks
    }

    /**
     * 进入房间
     * @param roomId 房间ID
     * @param callback 回调
     */
    open fun enterChatRoom(roomId: String, callback: ((Int, String) -> Unit)?) {
        // The base version records the room at once, before any backend result, and never invokes
        // the callback.
        Reporter.log("BaseCloudIMRoomServiceenterChatRoom roomId$roomId")
        joinedRooms.add(roomId)
    }

    /**
     * 离开房间
     * @param roomId 房间ID
     * @param callback 回调
     */
    open fun leaveChatRoom(roomId: String, callback: ((Int, String) -> Unit)?) {
        Reporter.log("BaseCloudIMRoomServiceleaveChatRoom roomId$roomId")
        // Removing a room that is not in the set does nothing, and the callback is not invoked
        // here either.
        joinedRooms.remove(roomId)
    }

    /**
     * 是否已进入房间
     * @param roomId 房间ID
     * @return 是否已进入房间
     */
    fun isInChatRoom(roomId: String): Boolean {
        // True from enterChatRoom until leaveChatRoom or reset for that room ID.
        return joinedRooms.contains(roomId)
    }

    /**
     * 修改群成员数量
     * @param roomId 群ID
     * @param members 成员列表
     */
    abstract fun updateMembers(roomId: String, members: List<String>)

    /**
     * 清除群缓存
     */
    abstract fun clearRoom(roomId: String)

    /**
     * 获取聊天室最新历史记录
     * @param roomId 聊天室ID
     * @param fromTime 开始时间
     * @param toTime 结束时间
     */
    abstract fun fetchHistory(roomId: String, fromTime: Long, toTime: Int, lastTime: Long?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 修改群权限
     * @param roomId 群ID
     * @param userType 用户类型
     */
    abstract fun setRole(roomId: String, userType: Int)

    /** The vendor's own members that RoomManagerImpl calls (sending, history, recent contacts, sessions). */
    abstract fun registerCallbacks(imCallback: ((StringHolder) -> Unit)?, chatRoomCallback: ((RoomIdHolder) -> Unit)?)

    abstract fun clearUnreadCount2(identifier: String?, sessionType: JQMsgEnvType)

    abstract fun deleteRecentConversation(conversationId: String, onResult: ((Int, String) -> Unit)?)

    abstract fun deleteP2pHistory(conversationId: String, onResult: ((Int, String) -> Unit)?)

    /**
     * The callback carries both the converted JQIMMessage list and a list of the SDK's
     * ChatRoomMessage objects; either may be null.
     */
    abstract fun fetchHistoryGroupMessages(imSdkType: JQSDKType, roomId: String, upperBound: Long?, lowerBound: Long?, limit: Int, pageType: JQMsgPageType, startTime: Long?, callback: (Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit)

    abstract fun fetchHistoryMessage(roomId: String, upperBound: Long?, limit: Int, pageType: JQMsgPageType, startTime: Long?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    abstract fun fetchRoomInfo2(roomId: String, callback: (Int, String, Int) -> Unit)

    abstract fun isLoggedIn(): Boolean

    abstract fun sendChatRoomMessage(jqImMessage: JQIMMessage, onResult: ((Int, String, JQIMMessage) -> Unit)?)

    abstract fun sendCustomNotification2(target: String?, sessionType: Int, extra: String, attachStr: String)

    abstract fun sendCustomNotificationMessage(jqImMessage: JQIMMessage, onResult: ((Int, String, JQIMMessage) -> Unit)?)

    abstract fun sendIMMessage(jqImMessage: JQIMMessage, onResult: ((Int, String, JQIMMessage) -> Unit)?)

    abstract fun setChattingAccount2(identifier: String?, sessionType: JQMsgEnvType)

    abstract fun queryRecentP2pContacts(anchor: IMConversationInfo?, limit: Int, onResult: ((Int, String?, List<IMConversationInfo>?) -> Unit)?)

    abstract fun fetchP2pHistoryMessages(sessionId: String, message: JQIMMessage?, timeRange: Long, extra: Long, pageSize: Int, onResult: ((Int, String?, List<JQIMMessage>) -> Unit)?)

    abstract fun queryRecentContact(sessionId: String, onResult: ((Int, String, IMConversationInfo?) -> Unit)?)

    protected fun getCurrentRoomId(): String? {
        return currentRoomId
    }

    /**
     * Public setter paired with a protected getter; the value survives reset.
     */
    fun setCurrentRoomId(currentRoomId: String?) {
        this.currentRoomId = currentRoomId
    }

    protected fun getUserId(): String? {
        return userId
    }

    protected fun getUserToken(): String? {
        return userToken
    }

    /**
     * Returns the live set, so outside changes to it alter what isInChatRoom reports.
     */
    fun getJoinedRooms(): CopyOnWriteArraySet<String> {
        return joinedRooms
    }

    companion object {
    }
}
