/*
 * Handles the NIM login result by logging it and then notifying both the optional caller callback
 * and the service's login result handler.
 */
package com.lannevel.lib.avchat.netease.im

import com.netease.nimlib.sdk.RequestCallbackWrapper
import com.netease.nimlib.sdk.auth.LoginInfo
import debuglog.DebugLogger
import app.cloud.log.Reporter

internal class ImLoginCallback(
    private val callback: ((Int, String) -> Unit)?,
    private val service: NEIMRoomService
) : RequestCallbackWrapper<LoginInfo>() {
    override fun onResult(code: Int, param: LoginInfo?, error: Throwable?) {
        DebugLogger.log("NetEaseImRoomService login im finish code:$code msg:${error?.message}")
        // On success the caller is told first and then the service. On failure the order is
        // reversed.
        if (code == 200) {
            Reporter.log("NetEaseImRoomService im login success", true)
            callback?.invoke(0, "im login success")
            service.notifyLoginResult(0, "im login success")
        } else {
            // When there is no error message, the numeric code is logged and "im login" is sent as
            // the text.
            Reporter.log("NetEaseImRoomService im login fail errorMsg:${error?.message ?: code}", true)
            service.notifyLoginResult(code, error?.message ?: "im login")
            callback?.invoke(code, error?.message ?: "im login")
        }
    }
}
