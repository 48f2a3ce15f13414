/*
 * Bundles IM start-up settings: Android context, SDK type (the only reassignable field), app ID,
 * optional login info and SDK options.
 */
package app.cloud.model

import android.content.Context
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.netease.nimlib.sdk.SDKOptions
import com.netease.nimlib.sdk.auth.LoginInfo

data class IMConfig(
    val context: Context,
    var imType: JQSDKType,
    val sdkAppId: Int,
    val neImLoginInfo: LoginInfo?,
    val nePushConfig: SDKOptions
)
