package app.cloud.model

import app.cloud.callback.ChatRoomCallback
import app.cloud.callback.ChatRoomMemberCallback
import app.cloud.callback.ImCallback
import app.cloud.callback.ImMessageCallback
import app.cloud.log.Reporter
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet

/**
 * 群ID与群成员控制类
 */
public abstract class BaseCloudIMRoomService {
    private var userId: String? = null
    private var userToken: String? = null
    private var currentRoomId: String? = null
    private var loginCallback: ((Int, String) -> Unit)? = null
    /**
     * Concurrent collections: adding or removing while another thread iterates does not throw
     * ConcurrentModificationException.
     */
    private val callbacks = ConcurrentHashMap<String, ImCallback>()
    private val chatRoomCallbacks = ConcurrentHashMap<String, ChatRoomCallback>()
    private val roomCallbacks = ConcurrentHashMap<String, ImMessageCallback>()
    private val roomListeners = ConcurrentHashMap<String, ChatRoomMemberCallback>()
    private val joinedRooms = CopyOnWriteArraySet<String>()

    /**
     * 登录
     * @param userId 用户ID
     * @param token 用户Token
     * @param callback 登录回调
     */
    open fun login2(userId: String, token: String, callback: ((Int, String) -> Unit)?) {
        // Only stores the credentials and callback; nothing here invokes the callback.
        this.userId = userId
        this.userToken = token
        this.loginCallback = callback
    }

    /**
     * 重置
     */
    open fun reset() {
        // Clears credentials, joined rooms, IM and chat-room callbacks and the login callback.
        // currentRoomId, roomCallbacks and roomListeners are left untouched.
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
        Reporter.log("BaseCloudIMRoomService addIMCallback callbackId$callbackId")
        // First registration wins: a later add with the same id is ignored, so remove first to
        // replace a callback.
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
        // Removing an id that was never added does nothing.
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
        // Same first-wins rule as addIMCallback.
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
     * Returns the live map, not a copy, so changes through it alter registration.
     */
    protected val iMCallbacks: ConcurrentHashMap<String, ImCallback>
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
        Reporter.log("BaseCloudIMRoomServiceenterChatRoom roomId$roomId")
        // Only records the room id locally; the callback is not invoked here, and a repeated id is
        // stored once.
        joinedRooms.add(roomId)
    }

    /**
     * 离开房间
     * @param roomId 房间ID
     * @param callback 回调
     */
    open fun leaveChatRoom(roomId: String, callback: ((Int, String) -> Unit)?) {
        Reporter.log("BaseCloudIMRoomServiceleaveChatRoom roomId$roomId")
        // Leaving a room not in the set does nothing.
        joinedRooms.remove(roomId)
    }

    /**
     * 是否已进入房间
     * @param roomId 房间ID
     * @return 是否已进入房间
     */
    fun isInChatRoom(roomId: String): Boolean {
        // Reflects only the local enter/leave bookkeeping, which reset also clears.
        return joinedRooms.contains(roomId)
    }

    /**
     * 修改群成员数量
     * @param roomId 群ID
     * @param members 成员列表
     */
    abstract fun updateMembers(roomId: String, members: MutableList<String>)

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

    protected fun getCurrentRoomId(): String? {
        return currentRoomId
    }

    protected fun setCurrentRoomId(currentRoomId: String?) {
        this.currentRoomId = currentRoomId
    }

    protected fun getUserId(): String? {
        return userId
    }

    protected fun getUserToken(): String? {
        return userToken
    }

    protected fun getJoinedRooms(): CopyOnWriteArraySet<String> {
        return joinedRooms
    }

    companion object {
    }
}
