/*
 * Hosts a Tencent X5 WebView that shows a web page whose address is set from outside, and passes
 * scroll updates into it through a script call. onViewCreated configures the settings, the user
 * agent, the clients and a bridge object that page scripts see as JSObj. setPagePath may run
 * before or after that, since both paths load the stored pagePath once the binding exists. The
 * private client sends custom-scheme links to other apps or to the customer service helper, tags
 * each page start, and reports load, HTTP and SSL failures as analytics events. onDestroyView
 * detaches and destroys the WebView.
 */
package com.lannevel.porostwo.business.cp.memoria.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import analytics.EventReporter
import app.media.utils.AppUtils
import app.message.CustomerServiceHelper
import app.push.toast.AppWebViewClient
import app.utils.LogUtils2
import app.webbridge.WebBridge
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.poros.databinding.FragmentCommonMemoryBinding
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.utils.WebViewStorageHelper
import com.lannevel.porostwo.widgets.WebViewTrust
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.export.external.interfaces.JsResult
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 加载通用回忆网页的 Fragment
 */
class CommonMemoryFragment : BaseFragment<FragmentCommonMemoryBinding>() {
    companion object {
        fun newInstance(): CommonMemoryFragment = CommonMemoryFragment()
    }

    override fun getPageName(): String = "CommonMemoryFragment"

    /**
     * Page address to load. It is kept even while no view exists so configureWebView can load it
     * later, and an empty value means nothing is loaded.
     */
    private var pagePath: String = ""
    private var jsObject: WebBridge? = null

    fun setPagePath(path: String) {
        pagePath = path
        // The path is stored before this check, so a call made while no binding exists still takes
        // effect at the next configureWebView.
        if (isBindingReleased()) return
        if (pagePath.isNotEmpty()) {
            binding.webview.loadUrlWithParams(pagePath)
        }
    }

    fun updatePageScroll(scrollFraction: String?) {
        if (isBindingReleased()) return
        // The fraction is inserted as raw script text, so a null argument becomes
        // pageScrollUpdate(null), and the page must define that function for anything to happen.
        binding.webview.loadUrl("javascript:pageScrollUpdate($scrollFraction)")
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // If the binding is already released there is no WebView left to tear down.
        if (isBindingReleased()) return
        val parent: ViewParent? = binding.webview.parent
        // The WebView is removed from its parent first, then loading and scripts are stopped and
        // its history and child views are cleared before destroy.
        if (parent != null) {
            (parent as ViewGroup).removeView(binding.webview)
        }
        binding.webview.stopLoading()
        binding.webview.settings.javaScriptEnabled = false
        binding.webview.clearHistory()
        binding.webview.clearView()
        binding.webview.removeAllViews()
        binding.webview.destroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWebView()
    }

    private fun configureWebView() {
        // Returns without configuring or loading anything if the fragment has no context.
        val context = context ?: return
        val webSettings = binding.webview.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        // Cache, database and geolocation storage go to app-private directories, and an empty path
        // is passed if the context is gone.
        webSettings.setAppCacheMaxSize(Long.MAX_VALUE)
        webSettings.setAppCachePath(this.context?.getDir("appcache", Context.MODE_PRIVATE)?.path ?: "")
        webSettings.databasePath = this.context?.getDir("databases", Context.MODE_PRIVATE)?.path.orEmpty()
        webSettings.setGeolocationDatabasePath(this.context?.getDir("geolocation", Context.MODE_PRIVATE)?.path.orEmpty())
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The user agent is set before the first load below, so the initial request already
        // carries it.
        applyUserAgent(webSettings)
        // Loads a path that setPagePath stored before the view existed.
        if (pagePath.isNotEmpty()) {
            binding.webview.loadUrlWithParams(pagePath)
        }
        binding.webview.webChromeClient = ChromeClient()
        binding.webview.webViewClient = webViewClient
        // The bridge needs an Activity, so if the context is not one, the page runs without JSObj.
        val activity = context as? Activity ?: return
        jsObject = WebBridge(activity, binding.webview)
        binding.webview.addJavascriptInterface(jsObject, "JSObj")
    }

    private fun applyUserAgent(webSettings: WebSettings) {
        val original = webSettings.userAgentString
        // Builds space-separated key/value tokens such as "platform/android biz/jinquan ..." and
        // appends them to the existing agent; a blank original agent is replaced by the tokens
        // alone.
        val appUserAgent = mapOf(
            "platform" to "android",
            "biz" to "jinquan",
            "app" to "jinquan",
            "version_name" to "2.3.3.6"
        ).map { "${it.key}/${it.value}" }.joinToString(" ")
        webSettings.userAgentString = if (original.isNullOrBlank()) appUserAgent else "$original $appUserAgent"
    }

    private val webViewClient = object : AppWebViewClient() {
        override fun onPageFinished(view: WebView, url: String) {
            // The storage helper handles each finished page before the base client's own handling
            // runs.
            WebViewStorageHelper.onPageFinished(view, url)
            super.onPageFinished(view, url)
        }

        override fun onRenderProcessGone(
            view: WebView?,
            detail: WebViewClient.RenderProcessGoneDetail?
        ): Boolean {
            LogUtils.w("WebView", "onRenderProcessGone ")
            return super.onRenderProcessGone(view, detail)
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            // Every page start passes the view and its starting URL to WebViewTrust.setTag.
            WebViewTrust.setTag(view, url)
        }

        override fun onReceivedError(
            p0: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            super.onReceivedError(p0, request, error)
            // Missing error data falls back to code 0, and a null request URL is reported as the
            // string "null".
            trackLoadError(
                error?.errorCode ?: 0,
                error?.description,
                request?.url.toString()
            )
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            // The older callback form with the code and URL passed directly; it feeds the same
            // tracking and toast as the request-based overload.
            trackLoadError(
                errorCode,
                description,
                failingUrl
            )
        }

        override fun onReceivedHttpError(
            p0: WebView?,
            p1: WebResourceRequest?,
            p2: WebResourceResponse?
        ) {
            super.onReceivedHttpError(p0, p1, p2)
            // Status code and reason are nullable, and a null code is reported as "null".
            trackHttpError(
                p2?.statusCode,
                p2?.reasonPhrase,
                p1?.url?.toString()
            )
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            // Every SSL error is reported and the load is cancelled; the handler never proceeds.
            trackSslError(error.primaryError, error.url)
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            var res = false
            // Any URL containing jinquan is consumed here. Only scheme_type=assistant triggers an
            // action, with target_activity as its argument, and parse failures are only printed.
            if (url.contains("jinquan")) {
                try {
                    val uri = Uri.parse(url)
                    val schemeType = uri.getQueryParameter("scheme_type")
                    if (schemeType == "assistant") {
                        val devliveryID = uri.getQueryParameter("target_activity")
                        CustomerServiceHelper.handleAction(devliveryID)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Returning true keeps the WebView from navigating to this URL.
                return true
            } else if (!url.contains("http")) {
                // 非 http 链接一律拦截，能识别的交给对应外部应用打开
                res = true
                val intent: Intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_CLEAR_TASK
                }
                try {
                    // The URL is parsed as an intent URI. Clearing the component and selector and
                    // adding BROWSABLE leaves only browsable activities of the chosen package able
                    // to match.
                    val appIntent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)
                    appIntent.addCategory(Intent.CATEGORY_BROWSABLE)
                    appIntent.component = null
                    appIntent.selector = null
                    // Only two substrings lead to an activity start, each pinned to a fixed
                    // package; other non-http links are just blocked. A failed parse or a missing
                    // app throws, and the catch below swallows it.
                    if (url.contains("weixin:")) {
                        appIntent.`package` = "com.tencent.mm"
                        startActivity(appIntent)
                    } else if (url.contains("pubgmhd")){
                        appIntent.`package` = "com.tencent.tmgp.pubgmhd"
                        startActivity(appIntent)
                        // After this launch the hosting activity is finished as well.
                        AppUtils.finishActivity(context)
                    }
                } catch (e: java.lang.Exception) {
                }
            }
            // Http links fall through to the WebView with res still false, but untrusted ones are
            // reported along with the current page URL.
            if (url.contains("http") && !WebViewTrust.isTrustedUrl(url)) {
                WebViewTrust.reportUntrustedNavigation("cp_memory", view.url, url)
            }
            return res
        }
    }

    /**
     * A pass-through chrome client whose only added behaviour is logging load progress.
     */
    private class ChromeClient : WebChromeClient() {
        override fun onJsConfirm(
            view: WebView,
            url: String,
            message: String,
            result: JsResult
        ): Boolean = super.onJsConfirm(view, url, message, result)

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            super.onProgressChanged(view, newProgress)
            LogUtils2.log("onProgre1111ssChanged -- progress:$newProgress")
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            super.onReceivedTitle(view, title)
        }
    }

    private fun trackSslError(primaryError: Int, url: String?) {
        EventReporter.reportEventWithParams(
            "web_view_load_url_ssl_error", mapOf(
                "primaryError" to primaryError.toString(),
                "url" to url,
                "host" to url?.let { Uri.parse(it).host },
                "network_type" to NetworkUtils.getNetworkType().name,
            )
        )
    }

    private fun trackHttpError(
        errorCode: Int?,
        errorMessage: String?,
        url: String?
    ) {
        EventReporter.reportEventWithParams(
            "web_view_load_url_http_error", mapOf(
                "errorCode" to errorCode.toString(),
                "errorMessage" to errorMessage,
                "url" to url,
            )
        )
    }

    private fun trackLoadError(
        errorCode: Int,
        description: CharSequence?,
        url: String?
    ) {
        EventReporter.reportEventWithParams(
            "web_view_load_url_error", mapOf(
                "error_code" to errorCode.toString(),
                "description" to description as? String,
                "url" to url,
            )
        )
        // Every load error also shows a short toast.
        ToastUtils.showShort("加载失败，请返回重新打开")
    }
}
