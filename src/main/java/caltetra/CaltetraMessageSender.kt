package caltetra

import android.app.Activity

import com.lannevel.im.kit.custom.P2pActionAttachment
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgEnvType
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.porostwo.business.cp.memoria.CpCaltetraRoomActivity

import app.cloud.CloudManager

import app.chat.message.buildCustomMessage as createMessage

/**
 * 纪念房间 P2P 动作消息发送（type=28）
 *
 * changeType 类型：
 * - APP_SWITCH_BACKGROUND  App 切后台
 * - APP_SWITCH_FOREGROUND  App 切前台
 */
object CaltetraMessageSender {

    /**
     * content is empty for the foreground and background notices. Only sendChangeNotice passes
     * text.
     */
    private fun sendMessage(toAccount: String, changeType: String, content: String = "") {
        val p2p = P2pActionAttachment(28, content).apply {
            setChangeType(changeType)
        }
        val message = createMessage(toAccount, p2p, "", null, "", sdkType = JQSDKType.NET_EASE)
        // The message is sent through the NET_EASE SDK in the SESSION environment.
        message.msgEnvType = JQMsgEnvType.SESSION
        CloudManager.sendImMessageSecond(message, null)
    }

    /** App 切入后台 */
    fun onAppBackground(activity: Activity?) {
        // Only the caltetra room reports app switches. Other activities are ignored.
        if (activity !is CpCaltetraRoomActivity) return
        // A missing or empty partner id skips sending silently.
        val femaleGuestId = activity.caltetraBean?.cp_user_info?.user_id ?: return
        if (femaleGuestId.isEmpty()) return
        sendMessage(femaleGuestId, "APP_SWITCH_BACKGROUND")
    }

    /** App 切入前台 */
    fun onAppForeground(activity: Activity?) {
        if (activity !is CpCaltetraRoomActivity) return
        val femaleGuestId = activity.caltetraBean?.cp_user_info?.user_id ?: return
        if (femaleGuestId.isEmpty()) return
        sendMessage(femaleGuestId, "APP_SWITCH_FOREGROUND")
    }

    /**
     * 向对方发送变更消息
     * @param femaleGuestId 女嘉宾 userId（即 toAccount）
     * @param turnContent 变更内容
     * @param changeType 变更类型
     */
    fun sendChangeNotice(femaleGuestId: String, turnContent: String, changeType: String) {
        // An empty id does nothing, which matches the app-switch senders.
        if (femaleGuestId.isEmpty()) return
        sendMessage(femaleGuestId, changeType, turnContent)
    }
}
