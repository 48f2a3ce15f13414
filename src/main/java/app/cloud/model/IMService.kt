package app.cloud.model

import app.cloud.callback.ChatRoomCallback
import app.cloud.callback.ImCallback
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgPageType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.rtc.JQRTCSwitchType
import com.netease.nimlib.sdk.chatroom.model.ChatRoomMessage

/**
 * Most methods take a JQSDKType naming which IM backend the call targets. Results come back
 * through callbacks whose first two arguments are an Int and a String, optionally followed by a
 * payload that may be null. getChatRoomHistory is overloaded: one form pages by room and times,
 * the other by uuid, end time and an optional anchor message. isLoggedIn returns a nullable
 * Boolean, so callers must handle null as well as true and false.
 */
interface IMService {

    /**
     * 初始化IM服务
     * @param config IM配置
     */
    fun initialize(config: IMConfig)

    /**
     * 设置回调
     * @param sdkType IM类型
     * @param onSuccess 回调，参数为StringHolder
     * @param onFailure 回调，参数为RoomIdHolder
     */
    fun setCallbacks(
        sdkType: JQSDKType,
        onSuccess: (StringHolder) -> Unit,
        onFailure: (RoomIdHolder) -> Unit
    )

    /**
     * 设置用户类型
     * @param sdkType IM类型
     * @param roomId 房间号
     * @param token 聊天室token
     */
    fun setUserType(sdkType: JQSDKType, roomId: String, token: Int)

    /**
     * 设置当前房间
     * @param currentChatRoomId 当前聊天室ID
     */
    fun setCurrentRoom(currentChatRoomId: String)

    /**
     * 检查用户是否有互动权限
     * @param sdkType IM类型
     * @param userId 用户ID
     * @return 是否有权限
     */
    fun hasPermission(sdkType: JQSDKType, userId: String): Boolean

    /**
     * 进入房间
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 进入房间结果回调
     */
    fun joinRoom(sdkType: JQSDKType, roomId: String, onResult: (Int, String) -> Unit)

    /**
     * 离开房间
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 离开房间结果回调
     */
    fun logout(sdkType: JQSDKType, roomId: String, onResult: (Int, String) -> Unit)

    /**
     * 切换RTC
     * @param appKey 应用密钥
     * @param userId 用户ID
     * @param rtc RTC类型
     * @param onResult 切换结果回调
     */
    fun switchRtc(appKey: String, userId: String, rtc: JQRTCSwitchType, onResult: (Int, String) -> Unit)

    /**
     * 获取会话列表
     * @param sdkType IM类型
     * @param contact 会话信息
     * @param limit 每页数量
     * @param onResult 获取会话列表结果回调
     */
    fun getConversationList(sdkType: JQSDKType, contact: IMConversationInfo, limit: Int, onResult: (Int, String, List<IMConversationInfo>?) ->Unit)

    /**
     * 获取最近消息
     * @param sdkType IM类型
     * @param contactId 联系人ID
     * @param item 消息项
     * @param fromTime 开始时间
     * @param toTime 结束时间
     * @param limit 每页数量
     * @param onResult 获取消息结果回调
     */
    fun getRecentMessages(sdkType: JQSDKType, contactId: String, item: JQIMMessage, fromTime:Long, toTime:Long, limit: Int, onResult: (Int, String, List<JQIMMessage>?) ->Unit)

    /**
     * 获取聊天室历史
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param lastTime 最后一条消息时间
     * @param startTime 开始时间
     * @param limit 每页数量
     * @param pageType 分页类型
     * @param toTime 结束时间
     * @param onResult 获取历史结果回调
     */
    fun getChatRoomHistory(sdkType: JQSDKType, roomId: String, lastTime: Long?, startTime: Long?, limit: Int, pageType: JQMsgPageType, toTime: Long?, onResult: (Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit)

    /**
     * 获取聊天室信息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 获取聊天室信息结果回调
     */
    fun getChatRoomMembers(sdkType: JQSDKType, roomId: String, onResult: (Int, String, IMConversationInfo?) ->Unit)

    /**
     * 点对点文本消息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param content 消息环境类型
     */
    fun sendMessage(sdkType: JQSDKType, roomId: String,content: JQMsgEnvType)

    /**
     * 撤回消息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param content 消息环境类型
     */
    fun revokeMessage(sdkType: JQSDKType, roomId: String, content: JQMsgEnvType)

    /**
     * 更新成员
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param members 成员列表
     */
    fun updateMembers(sdkType: JQSDKType, roomId: String, members: List<String>)

    /**
     * 获取当前房间历史
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param fromTime 开始时间
     * @param limit 每页数量
     * @param pageType 分页类型
     * @param endTime 结束时间
     * @param onResult 获取当前房间历史结果回调
     */
    fun getHistoryMessages(sdkType: JQSDKType, roomId: String, fromTime:Long?, limit: Int, pageType: JQMsgPageType, endTime: Long?, onResult: (Int, String, List<JQIMMessage>?) ->Unit)

    /**
     * 客服IM其他消息类型
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param submitId 提交ID
     * @param appointId 预约ID
     * @param contactName 联系人姓名
     */
    fun sendCustomEvent(sdkType: JQSDKType, roomId: String, submitId: Int, appointId: String, contactName: String)

    /**
     * 修改用户信息
     * @param nickAddr 用户昵称
     * @param roomId 房间ID
     * @param onResult 修改用户信息结果回调
     */
    fun updateUserInfo(nickAddr: String, roomId: String, onResult: (Int, String) -> Unit)

    /**
     * 获取用户信息
     * @param roomId 房间ID
     * @param sdkType IM类型
     * @param onResult 获取用户信息结果回调
     */
    fun getUserInfo(roomId: String, sdkType: JQSDKType, onResult: (Int, String) -> Unit)

    /**
     * 拉取用户信息
     * @param roomId 房间ID
     * @param sdkType IM类型
     * @param onResult 拉取用户信息结果回调
     */
    fun fetchUserInfo(roomId: String, sdkType: JQSDKType, onResult: (Int, String) -> Unit)

    /**
     * 发送消息
     * @param jqMessage JQIMMessage
     * @param onResult 发送消息结果回调
     */
    fun sendMessageWithCallback(jqMessage: JQIMMessage, onResult: (Int, String, JQIMMessage?) -> Unit)

    /**
     * 撤回消息
     * @param jqMessage JQIMMessage
     * @param onResult 撤回消息结果回调
     */
    fun recallMessage(jqMessage: JQIMMessage, onResult: (Int, String, JQIMMessage?) -> Unit)

    /**
     * 拉取历史消息
     * @param uuid 会话UUID
     * @param endTime 结束时间
     * @param limit 每页数量
     * @param anchor JQIMMessage
     * @param sdkType IM类型
     * @param onResult 拉取历史消息结果回调
     */
    fun getChatRoomHistory(uuid: String, endTime: Long, limit: Int, anchor: JQIMMessage?, sdkType: JQSDKType, onResult: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 更新消息
     * @param jqMessage JQIMMessage
     * @param onResult 更新消息结果回调
     */
    fun updateMessage(jqMessage: JQIMMessage, onResult: (Int, String, JQIMMessage?) -> Unit)

    /**
     * 获取聊天室人数、在线人数
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 获取聊天室人数、在线人数结果回调
     */
    fun getOnlineCount(sdkType: JQSDKType, roomId: String, onResult: (Int, String, Int) -> Unit)

    /**
     * 是否已经登录
     * @param sdkType IM类型
     * @return 是否已经登录
     */
    fun isLoggedIn(sdkType: JQSDKType): Boolean?

    /**
     * 是否已经在房间
     * @param roomId 房间ID
     * @return 是否已经在房间
     */
    fun isInRoom(roomId: String): Boolean

    /**
     * 添加回调
     * @param key 回调key
     * @param callback 回调实现
     */
    fun addCallback(key: String, callback: ImCallback)

    /**
     * 增加聊天室回调
     * @param key 回调key
     * @param callback 回调实现
     */
    fun addChatRoomCallback(key: String, callback: ChatRoomCallback)

    /**
     * 清除缓存
     */
    fun clearCache()

    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 删除会话
     * @param currentChatRoomId 当前聊天室ID
     */
    fun deleteConversation(currentChatRoomId: String)

    /**
     * 用户登出
     * @param currentChatRoomId 当前聊天室ID
     */
    fun logoutUser(currentChatRoomId: String)
}
