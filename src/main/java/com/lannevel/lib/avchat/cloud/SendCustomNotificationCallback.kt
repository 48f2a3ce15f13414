/*
 * Passes a custom notification send result to the optional callback, then reports any nonzero code
 * as a failed send of jqImMessage, the message captured at construction.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

internal class SendCustomNotificationCallback (
    private val callback: ((code: Int, errMessage: String?, message: ImChatMessage?) -> Unit)?,
    private val jqImMessage: ImChatMessage
): (Int, String?, ImChatMessage?) -> Unit {
    override fun invoke(code: Int, errMessage: String?, message: ImChatMessage?) {
        callback?.invoke(code, errMessage, message)
        if (code != 0) {
            JQCloudManager.StatsReporter.reportSendMessage(jqImMessage, code, errMessage, "fail")
        }
    }
}
