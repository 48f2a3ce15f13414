/*
 * Extends the IM base callback with events for app messages, revokes, custom notifications and
 * connect outcomes, each defaulting to a nested helper that does nothing. Connect success routes
 * through onImDone to ImCallbackDefaults.onImConnected, and connect failure through onImError to
 * onResult2, so both end in base no-ops. ImMessageCallback declares onAppReceiveMsg,
 * onAppMessageChange and onAppRevokeChangeMsg with the same signatures and its own defaults, so
 * Kotlin requires a class implementing both interfaces to override those three itself.
 */
package app.cloud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.netease.nimlib.sdk.msg.model.CustomNotification

/**
 * IM 自定义消息回调。
 *
 * 继承 ImCallback，在其基础上扩展了自定义通知相关回调方法。
 *
 * 继承链：ImCallback → ImCustomMessageCallback（增加 onCustomNotification）
 */
interface ImCustomMessageCallback : ImCallback {

    /**
     * 应用消息接收回调。
     *
     * @param messages 消息列表
     */
    fun onAppReceiveMsg(messages: List<JQIMMessage>) = ImCustomMessageCallbackDefaults.onAppReceiveMsg3(this, messages)

    /**
     * 应用消息内容变化回调。
     *
     * @param message 消息对象
     */
    fun onAppMessageChange(message: JQIMMessage) = ImCustomMessageCallbackDefaults.onAppMessageChange3(this, message)

    /**
     * 自定义通知消息回调。
     *
     * @param notification 自定义通知
     */
    fun onCustomNotification(notification: CustomNotification) = ImCustomMessageCallbackDefaults.onCustomNotification2(this, notification)

    /**
     * 消息撤回回调。
     *
     * @param message 撤回的消息对象
     */
    fun onAppRevokeChangeMsg(message: JQIMMessage) = ImCustomMessageCallbackDefaults.onAppRevokeChangeMsg3(this, message)

    /** The IM connected; the no-op of onImDone. */
    fun onIMConnectSuccess() = ImCustomMessageCallbackDefaults.onImDone(this)

    /** The IM failed to connect; the no-op of onImError. */
    fun onIMConnectFailed(code: Int, msg: String?) = ImCustomMessageCallbackDefaults.onImError(this, code, msg)

    /**
     * The first four helpers are terminal no-ops. The rest forward to ImCallbackDefaults members
     * whose names differ from their own, and each pairing is noted on its helper.
     */
    object ImCustomMessageCallbackDefaults {
        /**
         * 应用消息接收回调（默认实现，no-op）。
         *
         * @param messages 消息列表
         */
        fun onAppReceiveMsg3(
            callbackCustomMessages : ImCustomMessageCallback,
            messages: List<JQIMMessage>) {
        }

        /**
         * 应用消息内容变化回调（默认实现，no-op）。
         *
         * @param messages 消息对象
         */
        fun onAppMessageChange3(
            callbackCustomMessages : ImCustomMessageCallback,
            messages: JQIMMessage) {
        }

        /**
         * 自定义通知消息回调（默认实现，no-op）。
         *
         * @param notification 自定义通知
         */
        fun onCustomNotification2(
            callbackCustomMessages : ImCustomMessageCallback,
            notification: CustomNotification) {
        }

        /**
         * 消息撤回回调（默认实现，no-op）。
         *
         * @param message 撤回的消息对象
         */
        fun onAppRevokeChangeMsg3(
            callbackCustomMessages : ImCustomMessageCallback,
            message: JQIMMessage) {
        }

        // Reaches onImReady, which has no matching interface member in ImCallback.
        fun onImReadyAlert(callback: ImCustomMessageCallback) {
            ImCallback.ImCallbackDefaults.onImReady(callback)
        }

        // Warning code and text arrive at onStatusChanged as its code and desc.
        fun onImWarning(callback: ImCustomMessageCallback, errorCode: Int, statusMessage: String?) {
            ImCallback.ImCallbackDefaults.onStatusChanged(callback, errorCode, statusMessage)
        }

        fun onImDone(callback: ImCustomMessageCallback) {
            ImCallback.ImCallbackDefaults.onImConnected(callback)
        }

        // Used by onIMConnectFailed, which sends the failure code and message to onResult2, the
        // same helper that ImCallback's onResult defaults to.
        fun onImError(callback: ImCustomMessageCallback, code: Int, message: String?) {
            ImCallback.ImCallbackDefaults.onResult2(callback, code, message)
        }

        fun onImDebugLog(callback: ImCustomMessageCallback, message: String?) {
            ImCallback.ImCallbackDefaults.onDebugLog2(callback, message)
        }

        // Maps a status alert to onAuthOnlineStatus2, the base default for onAuthOnlineStatus, and
        // a null desc is allowed here.
        fun onImStatusAlert(callback: ImCustomMessageCallback, code: Int, desc: String?) {
            ImCallback.ImCallbackDefaults.onAuthOnlineStatus2(callback, code, desc)
        }

        // Sends the auth status to the login-result helper, while onImResultAlert below goes to
        // the logout-result one.
        fun onImAuthStatus(callback: ImCustomMessageCallback, code: Int, message: String?) {
            ImCallback.ImCallbackDefaults.onLoginResultCallback2(callback, code, message)
        }

        fun onImResultAlert(callback: ImCustomMessageCallback, code: Int, message: String?) {
            ImCallback.ImCallbackDefaults.onLogoutResultCallback2(callback, code, message)
        }
    }
}
