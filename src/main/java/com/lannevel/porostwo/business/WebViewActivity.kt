/*
 * Shows a web page inside an activity opened through the router at /poros/webview, with the URL
 * and display options read from intent extras. onCreate calls setupWebView, which configures the
 * settings, extends the user agent, installs the page and chrome clients, registers H5JsBridge as
 * JSObj and loads targetPath. The page client routes every navigation: trusted http links stay in
 * the WebView, untrusted ones go to the system browser, and other schemes become intents. Load,
 * HTTP and SSL failures are reported as analytics events, and an SSL failure replaces the WebView
 * with an error layout. pageLoadedAt is set once, when progress first reaches 100, and is used for
 * the article exit duration reported when the user leaves.
 */
package com.lannevel.porostwo.business

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible

import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.LogUtils
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityWebViewBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.account.SecurityCenterActivity
import com.lannevel.porostwo.business.matrix.MatrixKit
import com.lannevel.porostwo.business.matrix.battery.BatteryBean
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.WebViewStorageHelper
import com.lannevel.porostwo.widgets.WebViewHttpDnsLoader
import com.lannevel.porostwo.widgets.WebViewTrust
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.lannevel.porostwo.widgets.setClickListener
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.extras.extraDelegateWithDefault
import app.media.utils.AppUtils
import app.message.CustomerServiceHelper
import app.push.toast.AppWebViewClient
import analytics.EventReporter
import analytics.reportEventWithParams

@Router(path = "/poros/webview")
class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    /**
     * Each extra is read under its key through extraDelegateWithDefault and falls back to "" or
     * false when absent. targetPath is the URL loaded at start and again on SSL retry.
     */
    var targetPath by extraDelegateWithDefault("targetPath", "")
    var from by extraDelegateWithDefault("from", "")
    var guestId by extraDelegateWithDefault("guestId", "")
    var articleName by extraDelegateWithDefault("articleName", "")
    var articleId by extraDelegateWithDefault("articleId", "")
    var articleEntrance by extraDelegateWithDefault("articleEntrance", "")
    /**
     * Sets the header visibility in onCreate, but onPageFinished can later override it for certain
     * URLs.
     */
    var showHead by extraDelegateWithDefault("showHead", false)
    var needTransparent by extraDelegateWithDefault("needTransparent", false)
    var mIsLightMode by extraDelegateWithDefault("mIsLightMode", false)
    /**
     * Only when this is true can onPermissionRequest grant video capture.
     */
    var allowCamera by extraDelegateWithDefault("allowCamera", false)

    private var jsBridge: H5JsBridge? = null
    /**
     * Epoch millis at which progress first hit 100; 0 means not yet, and getElapsedLoadTime then
     * returns 0.
     */
    private var pageLoadedAt: Long = 0L
    @Volatile
    private var userAgent: String? = null

    private val matrixKit: MatrixKit? by AppUtils.lazyNone { MatrixKit() }

    override fun getPageId() = "web_view"

    /**
     * Light mode is on when the page was opened from "reCall" or when the mIsLightMode extra is
     * true.
     */
    override fun isLightMode() = from == "reCall" || mIsLightMode

    override fun needTransparent() = needTransparent

    /**
     * Keeps the first non-empty title the page reports; later titles still update the header but
     * not this field.
     */
    private var pageTitle: String? = null

    private val webViewClient = object : AppWebViewClient() {

        // Reports the error first, then cancels the load instead of proceeding. The error layout
        // stays up until the user retries or goes back.
        override fun onReceivedSslError(webView: WebView, sslErrorHandler: SslErrorHandler, sslError: SslError) {
            reportSslError(sslError.primaryError, sslError.url)
            sslErrorHandler.cancel()
            showSslErrorPage(sslError.primaryError)
        }

        override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            reportWebError(errorCode, description, failingUrl)
        }

        // Overload that carries the request; an absent error is reported with code 0.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            super.onReceivedError(view, request, error)
            reportWebError(error?.errorCode ?: 0, error?.description, request?.url.toString())
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            super.onReceivedHttpError(view, request, errorResponse)
            reportHttpError(errorResponse?.statusCode, errorResponse?.reasonPhrase, request?.url?.toString())
        }


        override fun onRenderProcessGone(view: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {
            LogUtils.w("WebView", "onRenderProcessGone ")
            return super.onRenderProcessGone(view, detail)
        }

        override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
            // If WebViewHttpDnsLoader produces a response for the request, the WebView uses it as
            // is and gets the extended user agent; otherwise the default loading applies.
            if (request != null) WebViewHttpDnsLoader.load(this@WebViewActivity.applicationContext, request, userAgent)?.let { return it }
            return super.shouldInterceptRequest(view, request)
        }

        /**
         * @return true屏蔽从webView发出的url
         * webView要加载的url
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            // The checks run in order, so any URL containing "jinquan", even an http one, is
            // consumed here and never loaded. For example,
            // ...?scheme_type=assistant&target_activity=x calls handleAction("x") and returns
            // true; other scheme_type values do nothing.
            if (url.contains("jinquan")) {
                try {
                    val uri = Uri.parse(url)
                    val scheme_type = uri.getQueryParameter("scheme_type")
                    if (scheme_type == "assistant") {
                        val target_activity = uri.getQueryParameter("target_activity")
                        CustomerServiceHelper.handleAction(target_activity)
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return true
            } else if (url.contains("http")) {
                if (!WebViewTrust.isTrustedUrl(url)) {
                    WebViewTrust.reportUntrustedNavigation("webview_activity", view.url, url)
                    openInExternalBrowser(url)
                    return true
                }
                return false
            }

            Intent("android.intent.action.VIEW").setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            try {
                // Remaining schemes are parsed as intent URIs. weixin: links are pinned to their
                // package and launched; pubgmhd links are launched and this activity then closes.
                // Other schemes, and any parse or launch failure, are dropped, and true is still
                // returned so the WebView never tries to load them.
                val intent1 = Intent.parseUri(url, 0)
                if (url.contains("weixin:")) {
                    intent1?.setPackage("com.tencent.mm")
                    startActivity(intent1)
                } else if (url.contains("pubgmhd")) {
                    intent1?.setPackage("com.tencent.tmgp.pubgmhd")
                    startActivity(intent1)
                    finish()
                }
            } catch (e: Exception) {

            }
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Tags the view with the URL at the start of each page load.
            WebViewTrust.setTag(view, url)
        }

        override fun onPageFinished(view: WebView, url: String) {
            // 隐藏自定义头部
            if (url.contains("antiConvention", ignoreCase = true))
                // A URL containing "antiConvention" forces the header on and one containing
                // "antiFraud" forces it off, whatever showHead says. Other URLs leave it as it is.
                mBinding.chHeader.visibility = VISIBLE
            else if (url.contains("antiFraud", ignoreCase = true))
                mBinding.chHeader.visibility = GONE

            // Injects local storage for the finished URL before the base client's own handling
            // runs.
            WebViewStorageHelper.injectLocalStorage(view, url)
            super.onPageFinished(view, url)
        }
    }

    /**
     * 在系统浏览器中打开非本应用页面，避免其访问 JSObj
     */
    private fun openInExternalBrowser(url: String) {
        try {
            // CATEGORY_BROWSABLE limits the target to activities that accept browsable links. If
            // none exists, the exception is printed and the navigation is dropped.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 在默认 UA 后追加 H5 用户信息
     */
    private fun setupUserAgent(webSettings: com.tencent.smtt.sdk.WebSettings) {
        val defaultUA = webSettings.userAgentString
        val h5UserInfoMap = mapOf(
            "platform" to "android",
            "biz" to "jinquan",
            "app" to "jinquan",
            "version_name" to "2.3.3.6"
        )
        val currentWebViewUA = h5UserInfoMap.map { "${it.key}/${it.value}" }.joinToString(" ")
        val newUserAgent = if (defaultUA.isNullOrBlank()) currentWebViewUA else "$defaultUA $currentWebViewUA"
        webSettings.userAgentString = newUserAgent
        // Cached so that requests fetched in shouldInterceptRequest carry the same UA as the
        // WebView.
        userAgent = newUserAgent
    }

    private fun setupWebView() {

        val webSettings = mBinding.webview.getSettings()
        webSettings.textZoom = 100
        webSettings.setAllowFileAccess(true) // 设置允许访问文件数据
        webSettings.setAllowFileAccessFromFileURLs(false)// 设置是否允许通过file url加载的Javascript读取其他的本地文件
        webSettings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        // 缩放操作
        webSettings.setSupportZoom(false) // 不支持缩放
        webSettings.setBuiltInZoomControls(false) // 不显示缩放按钮
        webSettings.setDisplayZoomControls(false)
        webSettings.useWideViewPort = true// 扩大比例的缩放
        webSettings.setSupportMultipleWindows(false)// 不允许弹出多窗
        webSettings.loadWithOverviewMode = true// 超出范围进行缩小
        webSettings.setAppCacheEnabled(true) // 开启缓存机制
        webSettings.domStorageEnabled = true // DOM存储API是否可用
        webSettings.javaScriptEnabled = true// 支持js
        webSettings.setGeolocationEnabled(true) // 启用地理定位
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)// 设置缓存大小
        // getDir with mode 0 returns an app-private directory, creating it if it is missing.
        webSettings.setAppCachePath(getDir("appcache", 0).path)// 设置缓存路径
        webSettings.setDatabasePath(getDir("databases", 0).path)
        webSettings.setGeolocationDatabasePath(getDir("geolocation", 0).path)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.pluginState = com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND
        webSettings.cacheMode = -1

        // Must run before the first load so that every request already carries the extended UA.
        setupUserAgent(webSettings)

        mBinding.progressBar.max = 100
        mBinding.progressBar.progressDrawable = ContextCompat.getDrawable(this, R.drawable.video_cover_progress)
        mBinding.webview.webChromeClient = object : WebChromeClient() {

            override fun onJsConfirm(webView: WebView, url: String, message: String, jsResult: JsResult) = super.onJsConfirm(webView, url, message, jsResult)

            override fun onPermissionRequest(request: PermissionRequest?) {
                val request = request ?: return
                // Only VIDEO_CAPTURE is ever granted, and only when allowCamera is true and the
                // page asked for video. Every other request, audio-only included, is denied. The
                // decision is posted to the UI thread.
                val videoNeeded = request.resources?.contains("android.webkit.resource.VIDEO_CAPTURE") == true
                runOnUiThread {
                    if (!this@WebViewActivity.allowCamera || !videoNeeded) {
                        request.deny()
                        return@runOnUiThread
                    }
                    request.grant(arrayOf("android.webkit.resource.VIDEO_CAPTURE"))
                }
            }

            override fun onProgressChanged(webView: WebView, progress: Int) {
                super.onProgressChanged(webView, progress)
                mBinding.progressBar.progress = progress
                // The bar hides at exactly 100 and shows again for any later progress below 100,
                // such as a new navigation.
                mBinding.progressBar.visibility = if (progress != 100) VISIBLE else GONE
                // The zero check keeps later navigations from moving the start of the reading
                // duration.
                if (pageLoadedAt == 0L && progress == 100) {
                    pageLoadedAt = System.currentTimeMillis()
                }
            }

            override fun onReceivedTitle(webView: WebView, title: String) {
                super.onReceivedTitle(webView, title)
                mBinding.chHeader.setTitile(title)
                // A title of exactly "helper" leaves the header blank, though pageTitle still
                // stores it if it is the first title.
                if(title == "helper"){
                    mBinding.chHeader.setTitile("")
                }
                if (TextUtils.isEmpty(pageTitle)) {
                    pageTitle = title
                }
            }
        }
        mBinding.webview.webViewClient = webViewClient

        jsBridge = H5JsBridge(this, mBinding.webview)
        // The bridge is registered before the load so that scripts on the first page can reach
        // JSObj.
        mBinding.webview.addJavascriptInterface(jsBridge, "JSObj")
        // Unless the page was opened from "open_gift", the header gets an end text that opens the
        // winning records for guestId.
        if (StringUtils.isNotEqual(from, "open_gift")) {
            mBinding.chHeader.setEndText("中奖记录")
            mBinding.chHeader.setOnEndTvClicker {
                AppRouter.openWinningRecords(guestId)
            }
        }
        // Uses the same loadUrlWithParams call as the SSL retry button.
        mBinding.webview.loadUrlWithParams(targetPath)
    }

    /**
     * 上报 Web 网页加载错误
     */
    private fun reportWebError(errorCode: Int, description: CharSequence?, failingUrl: String?) {
        // The description is cast with as?, so a CharSequence that is not a String is reported as
        // null.
        reportEventWithParams(
            eventName = "web_view_load_url_error",
            params = mapOf(
                "error_code" to errorCode.toString(),
                "description" to description as? String,
                "url" to failingUrl
            )
        )

        if (from == "reCall") {
        }
    }

    /**
     * 上报 Web HTTP 错误
     */
    private fun reportHttpError(statusCode: Int?, reason: String?, failingUrl: String?) {
        // A missing response reports errorCode as the text "null", since toString on a null Int
        // returns it.
        reportEventWithParams(
            eventName = "web_view_load_url_http_error",
            params = mapOf(
                "errorCode" to statusCode.toString(),
                "errorMessage" to reason,
                "url" to failingUrl
            )
        )
    }

    /**
     * 上报 Web 网页加载 SSL 错误
     */
    private fun reportSslError(error: Int, failingUrl: String?) {
        // The host is parsed from the failing URL, and the current network type name is added.
        reportEventWithParams(
            eventName = "web_view_load_url_ssl_error",
            params = mapOf(
                "primaryError" to error.toString(),
                "url" to failingUrl,
                "host" to failingUrl?.toUri()?.host,
                "network_type" to NetworkUtils.getNetworkType().name
            )
        )
    }

    /**
     * 展示 SSL 错误页，隐藏 WebView
     */
    private fun showSslErrorPage(error: Int) {
        // The month-day hour:minute time in the device locale is filled into err_ssl_error
        // together with the SSL error code.
        val time = SimpleDateFormat("MM-dd HH:mm", Locale.getDefault()).format(Date())
        mBinding.tvSslErrorCode.text = getString(R.string.err_ssl_error, error, time)
        mBinding.progressBar.visibility = GONE
        mBinding.webview.visibility = GONE
        mBinding.layoutSslError.visibility = VISIBLE
    }

    /**
     * 恢复 WebView 显示，隐藏 SSL 错误页
     */
    private fun showWebView() {
        // Called before goBack and on retry, so a page hidden by the SSL error layout becomes
        // visible again.
        mBinding.layoutSslError.visibility = GONE
        mBinding.webview.visibility = VISIBLE
    }

    override fun onBackPressed() {
        // Runs on every back press, whether it moves through history or leaves the screen.
        jsBridge?.reportMessageRead()
        // Back first steps through WebView history. Only when there is none does the activity
        // close: it tells the bridge the page is hidden and, for article pages, reports the exit
        // with getElapsedLoadTime.
        if (mBinding.webview.canGoBack()) {
            showWebView()
            mBinding.webview.goBack()
        } else {
            jsBridge?.onVisibilityChanged(false)
            super.onBackPressed()
            if (articleId.isNotEmpty()) {
                SecurityCenterActivity.SecurityAnalytics.trackArticleExit(
                    articleName = articleName,
                    articleId = articleId,
                    articleEntrance = articleEntrance,
                    duration = getElapsedLoadTime()
                )
            }
        }
    }

    override fun onDestroy() {
        // The WebView is detached from its parent, stopped, has scripts disabled and cache and
        // history cleared, and is destroyed, all before super.onDestroy.
        val parent = mBinding.webview.parent
        if (parent != null) {
            (parent as ViewGroup).removeView(mBinding.webview)
        }
        mBinding.webview.stopLoading()
        mBinding.webview.settings.javaScriptEnabled = false
        mBinding.webview.clearCache(true)
        mBinding.webview.clearHistory()
        mBinding.webview.clearView()
        mBinding.webview.removeAllViews()
        mBinding.webview.destroy()
        super.onDestroy()
        // Ends the tracking that batteryStart began in onCreate, using the same page name.
        matrixKit?.batteryFinish(
            BatteryBean.BatteryExt(
                finishPage = "WebViewActivity"
            )
        )
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Removes the window's background drawable so that only the layout draws behind the page.
        window.setBackgroundDrawable(null)
        // Runs before the header listeners are set, so jsBridge already exists when they fire.
        setupWebView()
        mBinding.chHeader.isVisible = showHead
        // The header back icon repeats the onBackPressed logic but calls finish() directly.
        mBinding.chHeader.iconView.setClickListener {
            jsBridge?.reportMessageRead()
            if (mBinding.webview.canGoBack()) {
                showWebView()
                mBinding.webview.goBack()
            } else {
                jsBridge?.onVisibilityChanged(false)
                finish()
                if (articleId.isNotEmpty()) {
                    SecurityCenterActivity.SecurityAnalytics.trackArticleExit(
                        articleName = articleName,
                        articleId = articleId,
                        articleEntrance = articleEntrance,
                        duration = getElapsedLoadTime()
                    )
                }
            }
        }

        // Exposure is reported once per creation, and only for article pages.
        if (articleId.isNotEmpty()) {
            SecurityCenterActivity.SecurityAnalytics.trackArticleExposure(
                articleName = articleName,
                articleId = articleId,
                articleEntrance = articleEntrance
            )
        }

        // Retry reloads targetPath, not the URL that failed, so after moving within the site a
        // retry goes back to the starting page.
        mBinding.tvSslErrorRetry.setClickListener {
            showWebView()
            mBinding.webview.loadUrlWithParams(targetPath)
        }
        // Back on the error layout goes through onBackPressed. With history, this returns to the
        // previous page and shows the WebView again.
        mBinding.tvSslErrorBack.setClickListener {
            onBackPressed()
        }

        matrixKit?.batteryStart("WebViewActivity")
    }

    override fun onResume() {
        super.onResume()
        // Every resume tells the bridge the page is visible. It is told the page is hidden only
        // when the user leaves by back or by the header icon.
        jsBridge?.onVisibilityChanged(true)
    }

    private fun getElapsedLoadTime(): Long {
        // For example, a page loaded at 10_000 ms and left at 70_000 ms gives 60_000. A page that
        // never reached 100 gives 0.
        return if (pageLoadedAt != 0L) System.currentTimeMillis() - pageLoadedAt else 0L
    }

}
