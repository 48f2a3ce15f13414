/*
 * Forwards a Xiaomi registration token to TUIOfflinePushManager after first passing the result to
 * the NIM base receiver; null messages and other commands are ignored.
 */
package com.lannevel.porostwo.nim.push

import android.content.Context
import com.lannevel.porostwo.nim.push.tencent.TUIOfflinePushManager
import com.netease.nimlib.sdk.mixpush.MiPushMessageReceiver
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum
import com.xiaomi.mipush.sdk.MiPushCommandMessage

class AppMiPushMessageReceiver : MiPushMessageReceiver() {

    override fun onReceiveRegisterResult(context: Context?, message: MiPushCommandMessage?) {
        super.onReceiveRegisterResult(context, message)

        if (message == null) {
            return
        }

        if ("register" == message.command) {
            // getOrNull gives null for an empty argument list; a null token is still posted and is
            // later dropped by onTokenReceived.
            val pushToken = message.commandArguments?.getOrNull(0)
            TUIOfflinePushManager.postPushToken(MixPushTypeEnum.XIAO_MI, pushToken)
        }
    }

}
