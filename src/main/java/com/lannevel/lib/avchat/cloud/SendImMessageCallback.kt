/*
 * Passes an IM message send result to the optional callback, then, for any nonzero code, reports
 * jqImMessage from construction as a failed send.
 */
package com.lannevel.lib.avchat.cloud

import com.lannevel.lib.avchat.cloud.im.pojo.ImChatMessage

internal class SendImMessageCallback (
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
