/*
 * Sends analytics events about received custom notifications. Each reporter sends one fixed event
 * name with a single "content" entry. The event name is picked by attachment kind and by a New or
 * Old variant. reportNotification serializes the notification to JSON text and calls only the New
 * variants. The Old variants and the CP score event are sent only when a caller invokes them
 * directly.
 */
package app.chat.notify

import analytics.EventReporter
import app.media.utils.AppUtils.toJsonObject as toJsonObj
import com.lannevel.im.kit.custom.BlackMsgAttachment
import com.lannevel.im.kit.custom.HideMsgAttachment
import com.lannevel.im.kit.custom.InviteAddFamilyTeamUpdateAttachment
import com.lannevel.im.kit.custom.P2pActionAttachment

object NimStatsReporter {
    /**
     * Content is passed through unchanged, so an empty string is sent as is; these functions
     * return whatever EventReporter.reportEventWithParams returns.
     */
    fun reportP2pNew(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_P2P_NEW",
            hashMapOf("content" to content)
        )
    fun reportP2pOld(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_P2P_OLD",
            hashMapOf("content" to content)
        )
    fun reportBlackMsgNew(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_BLACK_MSG_NEW",
            hashMapOf("content" to content)
        )
    fun reportBlackMsgOld(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_BLACK_MSG_OLD",
            hashMapOf("content" to content)
        )
    fun reportCpScoreChangeOld(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_CP_SCORE_CHANGE_OLD",
            hashMapOf("content" to content)
        )

    fun reportFamilyInviteNew(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_FAMILY_GROUP_INVITE_UPDATE_NEW",
            hashMapOf("content" to content)
        )
    fun reportFamilyInviteOld(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_FAMILY_GROUP_INVITE_UPDATE_OLD",
            hashMapOf("content" to content)
        )

    fun reportHideMsgNew(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_HIDE_MSG_NEW",
            hashMapOf("content" to content)
        )
    fun reportHideMsgOld(content: String) =
        EventReporter.reportEventWithParams(
            "NIM_STATISTICS_NOTIFY_ACTION_HIDE_MSG_OLD",
            hashMapOf("content" to content)
        )

    /**
     * 按附件类型上报收到的自定义通知，状态为 4 或 5 的 P2P 动作不上报
     */
    fun reportNotification(notification: JQCustomNotification) {
        // The attachment is read once into a local so that each is-check below smart-casts it;
        // this lets the P2P branch read status.
        val attachment = notification.attachment
        // Branches are tried top to bottom and at most one runs. A null attachment, or one of any
        // other type, reports nothing.
        when {
            attachment is InviteAddFamilyTeamUpdateAttachment ->
                reportFamilyInviteNew(notification.notification.toJsonObj()?.toString() ?: "")

            attachment is P2pActionAttachment ->
                if (attachment.status != 4 && attachment.status != 5) {
                    reportP2pNew(notification.notification.toJsonObj()?.toString() ?: "")
                }

            attachment is HideMsgAttachment ->
                reportHideMsgNew(notification.notification.toJsonObj()?.toString() ?: "")

            attachment is BlackMsgAttachment ->
                reportBlackMsgNew(notification.notification.toJsonObj()?.toString() ?: "")
        }
    }
}
