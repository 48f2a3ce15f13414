/*
 * Turns raw IM callbacks into parsed attachments for subclasses. Notification text is parsed as a
 * system custom message and handed to onAttachmentMessage. In each received batch, custom-type
 * messages get their attachment parsed in place before the whole list goes to
 * onAppMessagesReceived. The remaining overrides only delegate to the interface's own behaviour.
 */
package app.chat.notify

import app.cloud.callback.ImMessageCallback
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgText
import im.attachment.parser.CustomMessageParser

/**
 * im 消息监听统一
 */
abstract class BaseImMessageHandler : ImMessageCallback {

    /**
     * 收到通用消息（NOTIFICATION）
     */
    override fun onNotification(notification: JQIMMsgText) {
        super.onNotification(notification)
        // The parse result can be null, and it is forwarded to onAttachmentMessage unchanged.
        val imAttach = CustomMessageParser.parseSystemCustomMessage(notification.text)
        onAttachmentMessage(imAttach)
    }

    /**
     * 消息状态变更回调
     */
    override fun onAppMessageChange(message: JQIMMessage) {
        super.onAppMessageChange(message)
    }

    /**
     * 收到即时消息
     */
    override fun onAppReceiveMsg(messages: List<JQIMMessage>) {
        super.onAppReceiveMsg(messages)
        // 自定义消息自己解析负载数据
        messages.forEach { msg ->
            if (msg.msgType == JQMsgType.MSG_CUSTOM) {
                // Messages are mutated in place, so subclasses receive msgAttachment already
                // filled. A custom-type message that is not a JQIMCustomMessage2 is left
                // untouched.
                val imMessage = msg.imMessage
                if (imMessage is JQIMCustomMessage2) {
                    imMessage.msgAttachment = CustomMessageParser.parseCustomMessage(imMessage.customV2Data)
                }
            }
        }

        // Called once per batch after parsing, with every message, custom or not, and even when
        // the list is empty.
        onAppMessagesReceived(messages)
    }

    /**
     * 消息撤回状态变更回调
     */
    override fun onAppRevokeChangeMsg(message: JQIMMessage) {
        super.onAppRevokeChangeMsg(message)
    }

    /**
     * 认证在线状态
     */
    override fun onAuthOnlineStatus(status: Int, message: String) {
        super.onAuthOnlineStatus(status, message)
    }

    override fun onDebugLog(message: String?) {
        super.onDebugLog(message)
    }

    override fun onLoginResultCallback(status: Int, message: String?) {
        super.onLoginResultCallback(status, message)
    }

    override fun onLogoutResultCallback(status: Int, message: String?) {
        super.onLogoutResultCallback(status, message)
    }

    override fun onResult(status: Int, message: String?) {
        super.onResult(status, message)
    }

    /** 解析得到的消息附件数据 */
    abstract fun onAttachmentMessage(attachment: JQIMMsgAttachmentV2?)

    /** 收到的消息列表 */
    abstract fun onAppMessagesReceived(messages: List<JQIMMessage>)
}
