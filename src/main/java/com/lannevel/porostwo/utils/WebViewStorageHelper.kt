package com.lannevel.porostwo.utils

import android.app.Application
import android.content.Context
import android.os.Build
import android.webkit.WebView
import com.tencent.smtt.sdk.WebView as X5WebView
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.widgets.WebViewTrust

/**
 * WebView storage of the app's pages: a data directory of its own for each secondary process
 * (Android 9 refuses one directory shared by two processes), and the signed-in user's values put
 * into a trusted page's localStorage when it has loaded.
 */
object WebViewStorageHelper {

    @JvmStatic
    fun setupWebViewDataDirectory(context: Context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) return
        val processName = Application.getProcessName() ?: return
        if (processName != context.packageName) {
            runCatching { WebView.setDataDirectorySuffix(processName.substringAfterLast(':')) }
        }
    }

    /** Untrusted pages get nothing: the token stays with the app's own hosts. */
    @JvmStatic
    fun injectLocalStorage(view: X5WebView, url: String?) {
        if (!WebViewTrust.isTrustedUrl(url)) return
        val values = linkedMapOf(
            "user_id" to AccountUtil.getUserIdOrEmpty(),
            "token" to AccountUtil.getToken(),
            "app" to "jinquan",
            "biz" to "jinquan",
            "client_type" to "C",
            "device_id" to GlobalConfig.getInstance().deviceId
        )
        for ((key, value) in values) {
            view.evaluateJavascript("window.localStorage.setItem('$key','${value ?: ""}');", null)
        }
    }

    @JvmStatic
    fun onPageFinished(view: X5WebView, url: String?) {
        injectLocalStorage(view, url)
    }
}
