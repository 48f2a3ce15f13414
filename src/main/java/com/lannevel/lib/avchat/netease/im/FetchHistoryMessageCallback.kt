/*
 * Converts a NIM history query result into JQIMMessage objects and hands them to a callback.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.msg.model.IMMessage
import app.cloud.fillFromIMMessage

internal class FetchHistoryMessageCallback(
    private val callback: (Int, String, List<JQIMMessage>?) -> Unit
) : RequestCallbackWrapper<List<IMMessage>>() {
    override fun onResult(code: Int, param: List<IMMessage>?, error: Throwable?) {
        // NIM reports success as 200, and this is passed to the callback as 0. A null param gives
        // an empty list rather than null.
        if (code == 200) {
            val list = mutableListOf<JQIMMessage>()
            param?.let {
                for (imMessage in it) {
                    list.add(JQIMMessage().fillFromIMMessage(imMessage))
                }
            }
            callback.invoke(0, "${error?.message}", list)
        } else {
            // On failure the list is null, so callers must handle a null list.
            callback.invoke(code, "fetch im history message code$code msg${error?.message}.", null)
        }
    }
}
