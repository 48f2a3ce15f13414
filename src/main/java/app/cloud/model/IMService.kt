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
     */
    fun initialize(config: IMConfig?)

    /**
     * 设置回调
     */
    fun setIMCallback(imSdkType: JQSDKType, listener: ((StringHolder) -> Unit)?, listener2: ((RoomIdHolder) -> Unit)?)

    /**
     * 拉取聊天室在线成员
     */
    fun setUserType(imSdkType: JQSDKType, roomId: String, role: Int)

    /**
     * 设置当前房间
     */
    fun setCurrentRoom(roomId: String)

    /**
     * 检查用户是否有互动权限
     */
    fun hasPermission(type: JQSDKType?, imRoomId: String): Boolean

    /**
     * 进入房间
     */
    fun enterImRoom(roomId: String, sdkType: JQSDKType, callback: ((Int, String) -> Unit)?)

    /**
     * 离开房间
     */
    fun exitImRoom(roomId: String, type: JQSDKType?, callback: ((Int, String) -> Unit)?)

    /**
     * 切换IM房间
     */
    fun switchImRoom(oldRoomId: String?, roomId: String, rtcJQRTCSwitchType: JQRTCSwitchType, callback: ((Int, String) -> Unit)?)

    /**
     * 获取会话列表
     */
    fun getConversationList(sdkType: JQSDKType, conversationInfo: IMConversationInfo?, limit: Int, callback: ((Int, String?, List<IMConversationInfo>?) -> Unit)?)

    /**
     * 获取最近消息
     */
    fun queryRecentMessages(sdkType: JQSDKType, sessionId: String, message: JQIMMessage?, timeStart: Long, timeEnd: Long, limit: Int, callback: ((Int, String?, List<JQIMMessage>) -> Unit)?)

    /**
     * 获取聊天室历史
     */
    fun getChatRoomHistory(imSdkType: JQSDKType, roomId: String, startTime: Long?, endTime: Long?, limit: Int, pageType: JQMsgPageType, currentPosition: Long?, callback: (Int, String, List<JQIMMessage>?, List<ChatRoomMessage>?) -> Unit)

    /**
     * 获取单聊会话信息
     */
    fun queryUserInfo(sdkType: JQSDKType, sessionId: String, callback: ((Int, String, IMConversationInfo?) -> Unit)?)

    /**
     * 设置当前聊天会话
     */
    fun enterChatRoom(imSdkType: JQSDKType, roomId: String?, sessionType: JQMsgEnvType)

    /**
     * 清除会话未读数
     */
    fun revokeMessage(imSdkType: JQSDKType, messageId: String?, sessionType: JQMsgEnvType)

    /**
     * 更新成员
     */
    fun updateRoomMember(imSdkType: JQSDKType, roomId: String, userIds: List<String>)

    /**
     * 获取当前房间历史
     */
    fun getMessageList(imSdkType: JQSDKType, roomId: String, timestamp: Long?, count: Int, pageType: JQMsgPageType, currentPosition: Long?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 客服IM其他消息类型
     */
    fun sendCustomEvent(sdkType: JQSDKType, conversationId: String?, action: Int, extra: String, attachStr: String)

    /**
     * 修改用户信息
     */
    fun updateUserInfo(userId: String, userSign: String, callback: ((Int, String) -> Unit)?)

    /**
     * 删除最近会话
     */
    fun deleteRecentMessageByKey(sdkType: JQSDKType, conversationId: String, callback: ((Int, String) -> Unit)?)

    /**
     * 清除单聊历史
     */
    fun deleteRecentConversation(sdkType: JQSDKType, conversationId: String, callback: ((Int, String) -> Unit)?)

    /**
     * 发送单聊消息
     */
    fun sendChatRoomMessage(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 发送自定义通知
     */
    fun sendIMC2CMessageWithCallback(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 拉取历史消息
     */
    fun getRoomMsgList(roomId: String, time: Long, limit: Int, extra: JQIMMessage?, type: JQSDKType?, callback: (Int, String, List<JQIMMessage>?) -> Unit)

    /**
     * 发送聊天室消息
     */
    fun sendRoomMessage(jqImMessage: JQIMMessage, callback: ((Int, String, JQIMMessage) -> Unit)?)

    /**
     * 获取聊天室人数、在线人数
     */
    fun queryRoomInfo(imSdkType: JQSDKType, roomId: String, callback: (Int, String, Int) -> Unit)

    /**
     * 是否已经登录
     */
    fun isLoggedIn(imSdkType: JQSDKType): Boolean?

    /**
     * 是否已经在房间
     */
    fun isInRoom(imRoomId: String): Boolean

    /**
     * 添加回调
     */
    fun addCallback(callbackId: String, callback: ImCallback)

    /**
     * 增加聊天室回调
     */
    fun addRoomCallback(callbackId: String, callback: ChatRoomCallback)

    /**
     * 清除缓存（登出IM）
     */
    fun clearCache()

    /**
     * 断开连接
     */
    fun disconnect()

    /**
     * 移除回调
     */
    fun removeCallback(callbackId: String)

    /**
     * 移除聊天室回调
     */
    fun removeRoomCallback(callbackId: String)
}
