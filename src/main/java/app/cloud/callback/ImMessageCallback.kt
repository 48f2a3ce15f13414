/*
 * Extends the IM base callback with received, changed and revoked app messages plus a text
 * notification event, each defaulting to a no-op in the nested object. The remaining helpers take
 * this callback first and forward code and text unchanged to ImCallbackDefaults members whose
 * names differ from their own.
 */
package app.cloud.callback

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgText

/**
 * IM 消息回调。
 *
 * 继承 ImCallback，在其基础上扩展了消息相关回调方法。
 *
 * 继承链：ImCallback → ImMessageCallback（增加 onNotification）
 */
interface ImMessageCallback : ImCallback {

    /**
     * 应用消息接收回调。
     *
     * @param messages 消息列表
     */
    fun onAppReceiveMsg(messages: List<JQIMMessage>) = ImMessageCallbackDefaults.onAppReceiveMsg2(this, messages)

    /**
     * 应用消息内容变化回调。
     *
     * @param message 消息对象
     */
    fun onAppMessageChange(message: JQIMMessage) = ImMessageCallbackDefaults.onAppMessageChange2(this, message)

    /**
     * 通知回调。
     *
     * @param jqimMessage 通知数据
     */
    fun onNotification(jqimMessage: JQIMMsgText) = ImMessageCallbackDefaults.onNotification(this, jqimMessage)

    /**
     * 消息撤回回调。
     *
     * @param message 撤回的消息对象
     */
    fun onAppRevokeChangeMsg(message: JQIMMessage) = ImMessageCallbackDefaults.onAppRevokeChangeMsg2(this, message)

    /**
     * Some helper names here match those in ImCustomMessageCallbackDefaults but forward to
     * different targets, so check each forward before relying on a name.
     */
    object ImMessageCallbackDefaults {
        /**
         * 应用消息接收回调（默认实现，no-op）。
         *
         * @param messages 消息列表
         */
        fun onAppReceiveMsg2(
            callbackMessageIm : ImMessageCallback,
            messages: List<JQIMMessage>) {
        }

        /**
         * 应用消息内容变化回调（默认实现，no-op）。
         *
         * @param messages 消息对象
         */
        fun onAppMessageChange2(
            callbackMessageIm : ImMessageCallback,
            messages: JQIMMessage) {
        }

        /**
         * 通知回调（默认实现，no-op）。
         *
         * @param notification 通知数据
         */
        fun onNotification(
            callbackMessageIm : ImMessageCallback,
            notification: JQIMMsgText) {
        }

        /**
         * 消息撤回回调（默认实现，no-op）。
         *
         * @param message 撤回的消息对象
         */
        fun onAppRevokeChangeMsg2(
            callbackMessageIm : ImMessageCallback,
            message: JQIMMessage) {
        }
         // Sends debug text to onDebugLog2, the base default behind ImCallback.onDebugLog.
         fun onImDebugLog(callback: ImMessageCallback, message: String?) {
             ImCallback.ImCallbackDefaults.onDebugLog2(callback, message)
        }
        fun onImStatusAlert(callback: ImMessageCallback, code: Int, desc: String?) {
            ImCallback.ImCallbackDefaults.onAuthOnlineStatus2(callback, code, desc)
        }

        // Maps error alerts to onStatusChanged, with the error code as code and the status text as
        // desc.
        fun onImErrorAlert(callback: ImMessageCallback, errorCode: Int, statusMessage: String?) {
            ImCallback.ImCallbackDefaults.onStatusChanged(callback, errorCode, statusMessage)
        }

        // Result alerts reach the logout-result default.
        fun onImResultAlert(callback: ImMessageCallback, code: Int, message: String?) {
            ImCallback.ImCallbackDefaults.onLogoutResultCallback2(callback, code, message)
        }

        // Goes to onResult2, whereas the same-named helper in ImCustomMessageCallbackDefaults goes
        // to onLoginResultCallback2. Either way the call ends in a no-op.
        fun onImAuthStatus(callback: ImMessageCallback, code: Int, message: String?) {
            ImCallback.ImCallbackDefaults.onResult2(callback, code, message)
        }

    }
}
