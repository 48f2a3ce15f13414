package app.chat.notify

import android.content.Context
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.AuthService

/** The NIM SDK's start options (handed to IMConfig) and its sign-out when the account logs out. */
object NimSdkConfig {
    fun buildSdkOptions(context: Context): SDKOptions = SDKOptions()

    fun logoutAndReset() {
        NIMClient.getService(AuthService::class.java).logout()
    }
}
