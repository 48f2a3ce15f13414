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
 * payload that may be null. getChatRoomHistory pages a chat room by times and getRoomMsgList
 * by time and an optional anchor message. isLoggedIn returns a nullable
 * Boolean, so callers must handle null as well as true and false.
 */
interface IMService {

    /**
     * 初始化IM服务
     * @param config IM配置
     */
    fun initialize(config: IMConfig?)

    /**
     * 设置回调
     * @param sdkType IM类型
     * @param onSuccess 回调，参数为StringHolder
     * @param onFailure 回调，参数为RoomIdHolder
     */
    fun setIMCallback(imSdkType: JQSDKType, listener: ((StringHolder) -> Unit)?, listener2: ((RoomIdHolder) -> Unit)?)

    /**
     * 设置用户类型
     * @param sdkType IM类型
     * @param roomId 房间号
     * @param token 聊天室token
     */
    fun setUserType(imSdkType: JQSDKType, roomId: String, role: Int)

    /**
     * 设置当前房间
     * @param currentChatRoomId 当前聊天室ID
     */
    fun setCurrentRoom(roomId: String)

    /**
     * 检查用户是否有互动权限
     * @param sdkType IM类型
     * @param userId 用户ID
     * @return 是否有权限
     */
    fun hasPermission(type: JQSDKType?, imRoomId: String): Boolean

    /**
     * 进入房间
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 进入房间结果回调
     */
    fun enterImRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String) -> Unit)?)

    /**
     * 离开房间
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 离开房间结果回调
     */
    fun exitImRoom(roomId: String, type: JQSDKType?, callback: ((Int, String) -> Unit)?)

    /**
     * 切换RTC
     * @param appKey 应用密钥
     * @param userId 用户ID
     * @param rtc RTC类型
     * @param onResult 切换结果回调
     */
    fun switchImRoom(oldRoomId: String?, roomId: String, rtcJQRTCSwitchType: JQRTCSwitchType, callback: ((Int, String) -> Unit)?)

    /**
     * 获取会话列表
     * @param sdkType IM类型
     * @param contact 会话信息
     * @param limit 每页数量
     * @param onResult 获取会话列表结果回调
     */
    fun getConversationList(sdkType: JQSDKType, conversationInfo: IMConversationInfo?, limit: Int, callback: ((Int, String?, List<IMConversationInfo>?) -> Unit)?)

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
    fun queryRecentMessages(sdkType: JQSDKType, sessionId: String, message: JQIMMessage?, timeStart: Long, timeEnd: Long, limit: Int, callback: ((Int, String?, List<JQIMMessage>) -> Unit)?)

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
    fun getChatRoomHistory(imSdkType: JQSDKType, roomId: String, startTime: Long?, endTime: Long?, limit: Int, pageType: JQMsgPageType, currentPosition: Long?, callback: (Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit)

    /**
     * 获取聊天室信息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 获取聊天室信息结果回调
     */
    fun queryUserInfo(sdkType: JQSDKType, sessionId: String, callback: ((Int, String, IMConversationInfo?) -> Unit)?)

    /**
     * 点对点文本消息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param content 消息环境类型
     */
    fun enterChatRoom(imSdkType: JQSDKType, roomId: String?, sessionType: JQMsgEnvType)

    /**
     * 撤回消息
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param content 消息环境类型
     */
    fun revokeMessage(imSdkType: JQSDKType, messageId: String?, sessionType: JQMsgEnvType)

    /**
     * 更新成员
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param members 成员列表
     */
    fun updateRoomMember(imSdkType: JQSDKType, roomId: String, userIds: List<String>)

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
    fun getMessageList(imSdkType: JQSDKType, roomId: String, timestamp: Long?, count: Int, pageType: JQMsgPageType, currentPosition: Long?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 客服IM其他消息类型
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param submitId 提交ID
     * @param appointId 预约ID
     * @param contactName 联系人姓名
     */
    fun sendCustomEvent(sdkType: JQSDKType, conversationId: String?, action: Int, extra: String, attachStr: String)

    /**
     * 修改用户信息
     * @param nickAddr 用户昵称
     * @param roomId 房间ID
     * @param onResult 修改用户信息结果回调
     */
    fun updateUserInfo(userId: String, userSign: String, callback: ((Int, String) -> Unit)?)

    /**
     * 获取用户信息
     * @param roomId 房间ID
     * @param sdkType IM类型
     * @param onResult 获取用户信息结果回调
     */
    fun deleteRecentMessageByKey(sdkType: JQSDKType, conversationId: String, callback: ((Int, String) -> Unit)?)

    /**
     * 拉取用户信息
     * @param roomId 房间ID
     * @param sdkType IM类型
     * @param onResult 拉取用户信息结果回调
     */
    fun deleteRecentConversation(sdkType: JQSDKType, conversationId: String, callback: ((Int, String) -> Unit)?)

    /**
     * 发送消息
     * @param jqMessage JQIMMessage
     * @param onResult 发送消息结果回调
     */
    fun sendChatRoomMessage(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 撤回消息
     * @param jqMessage JQIMMessage
     * @param onResult 撤回消息结果回调
     */
    fun sendIMC2CMessageWithCallback(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 拉取历史消息
     * @param uuid 会话UUID
     * @param endTime 结束时间
     * @param limit 每页数量
     * @param anchor JQIMMessage
     * @param sdkType IM类型
     * @param onResult 拉取历史消息结果回调
     */
    fun getRoomMsgList(roomId: String, time: Long, limit: Int, extra: JQIMMessage?, type: JQSDKType?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 更新消息
     * @param jqMessage JQIMMessage
     * @param onResult 更新消息结果回调
     */
    fun sendRoomMessage(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 获取聊天室人数、在线人数
     * @param sdkType IM类型
     * @param roomId 房间ID
     * @param onResult 获取聊天室人数、在线人数结果回调
     */
    fun queryRoomInfo(imSdkType: JQSDKType, roomId: String, callback: (Int, String, Int) -> Unit)

    /**
     * 是否已经登录
     * @param sdkType IM类型
     * @return 是否已经登录
     */
    fun isLoggedIn(imSdkType: JQSDKType): Boolean?

    /**
     * 是否已经在房间
     * @param roomId 房间ID
     * @return 是否已经在房间
     */
    fun isInRoom(imRoomId: String): Boolean

    /**
     * 添加回调
     * @param key 回调key
     * @param callback 回调实现
     */
    fun addCallback(callbackId: String, callback: ImCallback)

    /**
     * 增加聊天室回调
     * @param key 回调key
     * @param callback 回调实现
     */
    fun addRoomCallback(callbackId: String, callback: ChatRoomCallback)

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
    fun removeCallback(callbackId: String)

    /**
     * 用户登出
     * @param currentChatRoomId 当前聊天室ID
     */
    fun removeRoomCallback(callbackId: String)
}
