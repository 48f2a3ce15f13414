/*
 * Completes a sent custom notification and returns the JQIMMessage to an optional callback in
 * every outcome. On success it first copies the notification's time into the message.
 */
package com.lannevel.lib.avchat.netease.im

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.ResponseCode
import com.netease.nimlib.sdk.msg.model.CustomNotification
import app.cloud.log.Reporter

internal class SendCustomNotificationCallback(
    private val message: JQIMMessage,
    private val notification: CustomNotification,
    private val callback: ((Int, String, JQIMMessage) -> Unit)?
) : RequestCallback<Void> {
    override fun onSuccess(param: Void?) {
        message.msgTimeStamp = notification.time
        callback?.invoke(0, "send im custom notification success.", message)
    }

    override fun onFailed(code: Int) {
        // The SDK failure code is passed through unchanged, and the message keeps its earlier
        // timestamp.
        callback?.invoke(code, "send im custom notification fail code$code", message)
    }

    override fun onException(exception: Throwable?) {
        Reporter.log("NetEaseImRoomService sendCustomNotification fail. exception:${exception?.stackTraceToString()}")
        // Exceptions are logged with their stack trace and reported with the SDK's RES_EXCEPTION
        // code converted to Int.
        callback?.invoke(ResponseCode.RES_EXCEPTION.toInt(), "send im custom notification exception ${exception?.message}", message)
    }
}
