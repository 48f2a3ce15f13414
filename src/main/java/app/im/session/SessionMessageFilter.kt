/*
 * Matches SDK messages and wrapped custom notifications against one private P2P sessionId, and is
 * the type ImMessageDispatcher calls for each event it receives.
 */
package app.im.session

import app.chat.notify.JQCustomNotification
import com.lannevel.porostwo.business.invite.SameCityInviter
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 按单聊会话过滤消息与通知
 */
open class SessionMessageFilter {
    private var sessionId: String? = null
    /**
     * Non-P2P messages are rejected first; a P2P message matches only when its non-null sessionId
     * equals this filter's; open so subclasses can change the rule.
     */
    open fun matchesSession(message: IMMessage): Boolean {
        return if (message.sessionType != SessionTypeEnum.P2P) {
            false
        } else message.sessionId != null && message.sessionId == sessionId
    }

    /**
     * Same rule as matchesSession, applied to the SDK notification inside the wrapper.
     */
    open fun matchesNotification(message: JQCustomNotification): Boolean {
        return if (message.notification.sessionType != SessionTypeEnum.P2P) {
            false
        } else message.notification.sessionId != null && message.notification.sessionId == sessionId
    }


    fun handleNotification(jqCustomNotification: JQCustomNotification) {
        if (matchesNotification(jqCustomNotification)) {

        }
    }

    /**
     * SameCityInviter is told of a ReceiveMsg only when the local list has entries.
     */
    open fun onMessages(it: List<IMMessage>) {
        val JQIMMessages: List<IMMessage> = ArrayList(it.size)
        for (msg in it) {
            if (matchesSession(msg)) {
                throw NullPointerException()
            }
        }
        if (JQIMMessages.isNotEmpty()) {
            SameCityInviter.handleReason(SameCityInviter.Reason.ReceiveMsg)
        }
    }


    fun onMessageRevoked(msg: IMMessage) {
        if (matchesSession(msg)) {
            if (sessionId == msg.sessionId) {
            }
        }
    }

    fun onMessageStatus(it: IMMessage) {
        if (matchesSession(it)) {
        }
    }

}
