/*
 * Converts messages from a dynamic history pull into JQIMMessage objects, passes them to an
 * optional callback, and logs the pull with its session id and timestamp.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.GetMessagesDynamicallyResult
import app.cloud.fillFromIMMessage
import app.cloud.log.Reporter

internal class PullHistoryMessageCallback(
    private val callback: ((Int, String?, List<JQIMMessage>) -> Unit)?,
    private val sessionId: String,
    private val timestamp: Long
) : RequestCallbackWrapper<GetMessagesDynamicallyResult>() {
    override fun onResult(code: Int, result: GetMessagesDynamicallyResult?, exception: Throwable?) {
        val list = mutableListOf<JQIMMessage>()
        result?.messages?.forEach {
            list.add(JQIMMessage().fillFromIMMessage(it))
        }
        // The raw NIM code is passed through with no 200-to-0 mapping, and the message is always
        // null. The list is empty when the result or its messages are null.
        callback?.invoke(code, null, list)
        Reporter.log(
            "NetEaseImRoomService pull_history_message_list pull end $code  ${result?.messages?.size} $sessionId $timestamp  "
        )
    }
}
