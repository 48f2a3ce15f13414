/*
 * Shows a full-screen, transparent dialog that hosts the frog activity's web page. The WebView is
 * either preloaded unseen on an activity's decor view through attachTo, or created when the dialog
 * first shows. onShowing moves that view into the dialog's container and reloads it when the built
 * URL has changed. onDismiss only stops loading, so destroyWebView must be called to release the
 * view. Links to other schemes or hosts go to external apps, and pages on the activity host get
 * account values written into localStorage once they finish loading. A failed WebView construction
 * is stored in a flag shared by all instances, so later dialogs skip creation and show a toast
 * instead.
 */
package com.lannevel.porostwo.business.froggame.widget

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.base.utils.GlobalConfig
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.JsBridge
import com.lannevel.poros.utils.ScreenUtil
import com.lannevel.porostwo.base.BaseDialog
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import config.AppConfig

class FrogH5HalfScreenDialog(context: Context) : BaseDialog(context) {
    /**
     * Holds the WebView while the dialog is shown; onShowing clears it before adding the view, so
     * it never holds more than one.
     */
    private var container: FrameLayout? = null
    private var webView: WebView? = null
    /**
     * Base page address set through setUrl; a null or empty value makes buildUrl fall back to
     * AppConfig.frogH5Url, so setUrl must run before attachTo or onShowing to take effect.
     */
    private var url: String? = null

    init {
        container = FrameLayout(context).apply {
            setBackgroundColor(Color.TRANSPARENT)
        }
        setContentView(container!!)
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT)
        setBackgroundColor(Color.TRANSPARENT)
        setOutSideDismiss(true)
        setBackPressEnable(true)
    }

    // Non-http(s) links and links outside the activity page's host are handed to external apps and the dialog is closed.
    private fun openExternalUrl(url: String?): Boolean {
        // Returning false lets the WebView load the address itself.
        if (url.isNullOrEmpty()) return false
        val lower = url.lowercase()
        // Only http or https links on the same host stay in the page; for example, a link to
        // another host or an app scheme is opened outside and closes the dialog.
        if ((lower.startsWith("http://") || lower.startsWith("https://")) && isActivityHost(url)) return false
        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // If no app can handle the intent, nothing launches, but the dialog is still dismissed
            // and true is returned, so the page never loads that link.
            if (intent.resolveActivity(context.packageManager) != null) {
                context.startActivity(intent)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        runCatching { dismiss() }
        return true
    }

    private fun isActivityHost(url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        val host = Uri.parse(url).host ?: return false
        // Compares against the host of the built URL rather than the raw field, because buildUrl
        // replaces an empty field with the default page.
        val pageHost = Uri.parse(buildUrl(this.url)).host ?: return false
        return host.equals(pageHost, ignoreCase = true)
    }

    companion object {
        /**
         * Lives in the companion object, so one failure disables WebView creation for every
         * instance for the rest of the process; it is never reset here.
         */
        @Volatile
        private var webViewUnavailable: Boolean = false
    }

    private fun createWebView(): WebView {
        val view = WebView(context)
        view.setBackgroundColor(Color.TRANSPARENT)
        view.background?.alpha = 0
        val settings = view.settings
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        settings.loadWithOverviewMode = true
        settings.useWideViewPort = true
        // 0: always allow mixed content
        settings.setMixedContentMode(0)
        // 2: no cache
        settings.cacheMode = 2

        val defaultUa = settings.userAgentString ?: ""
        val extraParams = mapOf(
            "platform" to "android",
            "biz" to "jinquan",
            "app" to "jinquan",
            "version_name" to "2.3.1.8",
        )
        val extra = extraParams.entries.joinToString(" ") { "${it.key}/${it.value}" }
        settings.userAgentString = if (defaultUa.isBlank()) extra else "$defaultUa $extra"

        view.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                view?.let {
                    // Only pages on the activity host receive the injected account values.
                    if (isActivityHost(url)) {
                        injectLocalStorage(it)
                    }
                }
            }

            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                return openExternalUrl(url)
            }

            override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
                return openExternalUrl(request?.url?.toString())
            }
        }
        view.webChromeClient = WebChromeClient()
        // The same bridge class is exposed under two script names, each as a separate instance.
        view.addJavascriptInterface(JsBridge(this, view), "jsBridge")
        view.addJavascriptInterface(JsBridge(this, view), "JSObj")
        return view
    }

    private fun buildUrl(baseUrl: String?): String {
        // If the account lookup throws, user_id is still added, with an empty value.
        val userId = runCatching { AccountUtil.getUserIdOrEmpty() }.getOrDefault("")
        val rawBaseUrl = baseUrl?.takeIf { it.isNotEmpty() } ?: AppConfig.frogH5Url
        val hasQuery = rawBaseUrl.contains("?")
        val withMode = if (hasQuery) {
            "$rawBaseUrl&mode=half&user_id=$userId"
        } else {
            "$rawBaseUrl?mode=half&user_id=$userId"
        }
        val params = "package_name=jinquan&biz=jinquan&port=80&domain=" + AppConfig.domain() +
                "&version_name=${com.blankj.utilcode.util.AppUtils.getAppVersionName()}&top_height=${ScreenUtil.topHeight()}"
        return withMode + "&" + params
    }

    private fun createWebViewSafely(): WebView? {
        if (webViewUnavailable) return null
        // Any exception during construction sets the shared flag and returns null, which callers
        // treat as "unsupported device".
        return runCatching { createWebView() }.getOrElse {
            webViewUnavailable = true
            null
        }
    }

    private fun injectLocalStorage(view: WebView) {
        val list = mutableListOf<String>()
        list.add("window.localStorage.setItem('user_id','${AccountUtil.getUserIdOrEmpty()}');")
        list.add("window.localStorage.setItem('token','${AccountUtil.getToken()}');")
        list.add("window.localStorage.setItem('app','jinquan');")
        list.add("window.localStorage.setItem('biz','jinquan');")
        list.add("window.localStorage.setItem('pkg_name','com.example.poros');")
        list.add("window.localStorage.setItem('client_type','C');")
        list.add("window.localStorage.setItem('domain','common');")
        list.add("window.localStorage.setItem('version','2.3.1.8');")
        val deviceId = GlobalConfig.getInstance().deviceId()
        list.add("window.localStorage.setItem('device_id','$deviceId');")

        for (js in list) {
            // Each statement runs on its own, and no result callback is registered.
            view.evaluateJavascript(js, null)
        }
    }

    fun destroyWebView() {
        val currentWebView = webView ?: return
        (currentWebView.parent as? ViewGroup)?.removeView(currentWebView)
        currentWebView.destroy()
        webView = null
    }

    fun attachTo(activity: Activity) {
        // Preloading does nothing if a view already exists, so repeated calls keep the first view.
        if (webView != null) return
        val newWebView = createWebViewSafely() ?: return
        val decor = activity.window.decorView as? ViewGroup
        // The 1×1 size and invisible state let the page load without showing; if the decor is not
        // a ViewGroup, the view still loads without being attached.
        decor?.addView(newWebView, ViewGroup.LayoutParams(1, 1))
        newWebView.visibility = View.INVISIBLE
        newWebView.clearCache(true)
        newWebView.loadUrl(buildUrl(url))
        webView = newWebView
    }

    fun setUrl(url: String?) {
        this.url = url
    }

    override fun onDismiss() {
        super.onDismiss()
        // The view is kept, not destroyed, so the next onShowing can reuse it.
        webView?.stopLoading()
    }

    override fun onShowing() {
        super.onShowing()
        var webView = webView
        if (webView != null) {
            val currentUrl = buildUrl(url)
            // The WebView's current URL is compared to the freshly built one, so a redirect or a
            // changed user id triggers a reload.
            if (webView.url != currentUrl && currentUrl.isNotEmpty()) {
                webView.loadUrl(currentUrl)
            }
            (webView.parent as? ViewGroup)?.removeView(webView)
            webView.visibility = View.VISIBLE
        } else {
            webView = createWebViewSafely()
            if (webView != null) {
                webView.clearCache(true)
                webView.loadUrl(buildUrl(url))
                this.webView = webView
            }
        }
        if (webView != null) {
            container?.removeAllViews()
            container?.addView(webView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            ToastUtils.showShort("当前设备暂不支持该活动")
            // Dismissal is posted so that it runs after onShowing returns, not during the show
            // callback.
            container?.post {
                runCatching { dismiss() }
            }
        }
    }
}
