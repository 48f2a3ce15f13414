/*
 * Turns message-send failures into toasts and log lines, and blocks sends that cannot succeed.
 * interceptMessage runs before a send. It returns a negative code and reports the failure when the
 * room id is missing or the NetEase IM is not ready. handleSendError runs after a failed send: it
 * reduces the code to a known value or null, then shows a matching toast and runs any per-code
 * callback.
 */
package com.lannevel.porostwo.utils

import callback.Callback2
import app.cloud.CloudManager
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import app.cloud.log.Reporter
import result.CallbackResult

object SendMessageErrorHandler {

    /**
     * Codes shown as an unstable-network failure.
     */
    private val networkErrorCodes = listOf(
        408,
        415,
    )

    /**
     * Codes shown as the user being muted.
     */
    private val forbiddenCodes = listOf(
        10017,
        13004,
        423,
    )

    /**
     * NIM statuses in which a NetEase send is blocked with -2002 instead of being attempted.
     */
    private val retryStatuses = listOf(
        StatusCode.UNLOGIN,
        StatusCode.NET_BROKEN,
        StatusCode.CONNECTING,
        StatusCode.LOGINING,
    )

    /**
     * A code survives as transferCode only when it is in a built-in list, in handleList, or a key
     * of map. Anything else becomes null and gets the generic failure toast. Example: 408 shows
     * the network toast; 13006 shows the all-muted toast only if the caller listed it.
     */
    fun handleSendError(
        code: Int,
        handleList: List<Int>,
        map: Map<Int, Callback2<CallbackResult>>? = null,
    ) {
        val transferCode = if (forbiddenCodes.contains(code)) {
            code
        } else if (networkErrorCodes.contains(code)) {
            code
        } else if (handleList.contains(code)) {
            code
        } else if (map?.containsKey(code) == true) {
            code
        } else {
            null
        }
        Reporter.log("SendMessageErrorHandler handle code:$code transferCode:$transferCode imStatus:${CloudManager.enterCode}", true)
        // Runs the callback registered for this exact code, if any, after the toast.
        showSendErrorToast(transferCode, map?.get(code))
    }

    /**
     * Returns null when the send may go ahead. Otherwise it returns -2001 for a null or empty room
     * id, or -2002 for a NetEase send while IM status is in retryStatuses. The room check wins
     * when both hold.
     */
    fun interceptMessage(jqImMessage: JQIMMessage, imSdkType: JQSDKType): Int? {
        val status = NIMClient.getStatus()
        var code: Int? = null
        val noRoomId = jqImMessage.roomId.isNullOrEmpty()
        val notNeedLogin = imSdkType == JQSDKType.NET_EASE && retryStatuses.contains(status)
        if (noRoomId) {
            code = -2001
        } else if (notNeedLogin) {
            code = -2002
        } else {
            return code
        }
        val reason = if (noRoomId) {
            "room id empty"
        } else {
            "im not login"
        }
        val message = "intercept: $reason, imStatus:${status?.value}"
        // The blocked message is reported as failed with the same code returned to the caller.
        CloudManager.sendImMessageFailed(jqImMessage, code, message)
        Reporter.log("SendMessageErrorHandler $message roomId:${jqImMessage.roomId} imSdkType:$imSdkType", true)
        if (noRoomId) {
            ToastUtils.showShort("房间连接中，请稍后再试")
        } else {
            ToastUtils.showShort("网络连接中，请稍后再试")
        }
        return code
    }
    
    /**
     * Checks go in order: null, muted, network, then specific codes. 80004 and unknown codes share
     * the generic text.
     */
    private fun showSendErrorToast(transferCode: Int?, callback: Callback2<CallbackResult>?) {
        if (transferCode == null) {
            ToastUtils.showShort("消息发送失败")
        } else if (forbiddenCodes.contains(transferCode)) {
            ToastUtils.showShort("禁言中，消息发送失败")
        } else if (networkErrorCodes.contains(transferCode)) {
            ToastUtils.showShort("网络不稳定，消息发送失败，请稍后重试")
        } else {
            when (transferCode) {
                13006 -> {
                    ToastUtils.showShort("全体禁言")
                }
                80001 -> {
                    ToastUtils.showShort("有敏感词汇，消息发送失败")
                }
                80004 -> {
                    ToastUtils.showShort("消息发送失败")
                }
                else -> {
                    ToastUtils.showShort("消息发送失败")
                }
            }
        }
        // Invoked whichever toast was shown.
        callback?.invoke()
    }
}
