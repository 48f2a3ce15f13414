package com.lannevel.lib.avchat.cloud.im.pojo

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType

/**
 * 整体的JSON数据Pojo
 */
class JQIMMessage {
    /**
     * Server端回传的消息id
     */
    var messageId: String? = null

    /**
     * im的msgSeqId
     */
    var msgSeq: Long = 0

    /**
     * Server端回传的消息时间戳
     */
    var msgTimeStamp: Long = 0

    /**
     * 房间id
     */
    var roomId: String? = null

    /**
     * 消息环境变量
     */
    var msgEnvType: JQMsgEnvType? = null

    /**
     * 消息内容
     */
    var content: String? = null

    /**
     * 消息类型
     */
    var msgType: JQMsgType? = null

    /**
     * sdk渠道
     */
    var sdkType: JQSDKType? = null

    /**
     * =============依赖消息渠道=================
     */
    /**
     * 消息发送者
     */
    var msgSender: JQIMMsgSender? = null

    /**
     * IM中自定义的消息实体
     */
    var imMessage: JQIMBaseMessage? = null
    /**
     * =============依赖消息渠道=================
     */
    /**
     * 扩展消息
     */
    var extraInfo: String? = null

    /**
     * 消息状态
     */
    var msgStatus = 0

    /**
     * 重试次数
     */
    var retryCount = 0

    /** The direction (a MsgDirectionEnum value): the IM layer keeps it in retryCount. */
    val direction: Int
        get() = retryCount

    val direct: Int
        get() = retryCount

    /** The attachment's transfer state (an AttachStatusEnum value): the IM layer keeps it in badgeCount. */
    val attachStatus: Int?
        get() = badgeCount

    /** The 1:1 session id (the other account): the converters and builders keep it in content. */
    var sessionId: String?
        get() = content
        set(value) { content = value }

    /** Other names the chat screens use for messageId, msgTimeStamp, msgSender and imMessage. */
    var msgId: String?
        get() = messageId
        set(value) { messageId = value }

    var time: Long
        get() = msgTimeStamp
        set(value) { msgTimeStamp = value }

    var sender: JQIMMsgSender?
        get() = msgSender
        set(value) { msgSender = value }

    var attachment: JQIMBaseMessage?
        get() = imMessage
        set(value) { imMessage = value }

    /** The server's id of the message, the anchor a history pull starts from: msgSeq. */
    var serverId: Long
        get() = msgSeq
        set(value) { msgSeq = value }

    /**
     * 消息同步标志
     */
    var syncFlag = false

    /**
     * 消息接受群
     */
    var groupName: String? = null
        /**
         * Private setter: groupName can only be assigned inside this class.
         */
        private set

    /**
     * 消息flags
     */
    var msgFlags: JQIMFlags? = null

    //=======================以下为自定义字段================================
    /**
     * 相关路径
     */
    var localPath: String? = null

    /**
     * 是否已读
     */
    var hasRead = false

    /**
     * 易盾开关
     */
    var yiDunSwitch = true

    /**
     * 是否是接受到的消息
     */
    var fromInput = true

    /**
     * 未读消息
     */
    var badgeCount: Int? = 0

    /**
     * msgSeq, content, extraInfo, retryCount, syncFlag, localPath, hasRead and badgeCount are left
     * out of this string, so two messages can print identically.
     */
    override fun toString(): String {
        return "JQIMMessage(messageId=$messageId, msgTimeStamp=$msgTimeStamp, roomId=$roomId, " +
                "msgEnvType=$msgEnvType, msgType=$msgType, " +
                "sdkType=$sdkType, yiDunSwitch=$yiDunSwitch, msgSender=$msgSender, " +
                "imMessage=$imMessage, fromInput=$fromInput, msgStatus=$msgStatus, groupName=$groupName)"
    }


}
