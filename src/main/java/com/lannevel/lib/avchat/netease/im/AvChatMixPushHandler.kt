package com.lannevel.lib.avchat.netease.im

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.netease.nimlib.sdk.mixpush.MixPushMessageHandler

/**
 * Handles a tap on a vendor push notification: the payload (sessionID, target_activity, ...) goes
 * to the app's scheme router as a push scheme, which opens the session or page it names.
 */
class AvChatMixPushHandler : MixPushMessageHandler {

    override fun onNotificationClicked(context: Context?, payload: Map<String, String>?): Boolean {
        if (context == null || payload.isNullOrEmpty()) return false
        val uri = Uri.Builder().scheme("poros").authority("push")
            .appendQueryParameter("scheme_type", "push")
            .apply { payload.forEach { (key, value) -> appendQueryParameter(key, value) } }
            .build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
            .setClassName(context, "com.lannevel.porostwo.business.router.SchemeRouterActivity")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return true
    }
}
