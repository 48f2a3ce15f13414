/*
 * Shows a web page inside a Tencent X5 WebView, taking its path from the fragment arguments.
 * onViewCreated first configures the settings, the JavaScript bridge and the clients in
 * setupWebView, and only then loads the URL. This order means the first page already runs with
 * JavaScript enabled and can reach the bridge.
 */
package com.lannevel.porostwo.business.mine.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.lannevel.poros.databinding.FragmentCpZoneRomanticCheckListBinding
import com.lannevel.poros.utils.H5JsBridge as PlayerListener
import com.lannevel.porostwo.base.BaseFragment
import com.lannevel.porostwo.widgets.NestedWebView
import com.lannevel.porostwo.widgets.WebViewClientExtensionWrapper
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings

class CPRomanticCheckListFragment : BaseFragment<FragmentCpZoneRomanticCheckListBinding>() {

    override fun getPageName(): String = ""

    /**
     * Returns null when the fragment has no arguments or the "target_path" key is absent. The
     * caller turns that null into an empty string with orEmpty.
     */
    private fun getTargetPath(): String? {
        return arguments?.getString("target_path")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This must run before the load below, so that the first request already uses these
        // settings, the bridge and the clients.
        setupWebView()
        binding.webview.loadUrlWithParams(getTargetPath().orEmpty())
    }

    private fun setupWebView() {
        val setting = binding.webview.settings
        setting.apply {
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false

            useWideViewPort = true

            setSupportMultipleWindows(false)

            setLoadWithOverviewMode(true)

            //  关闭应用缓存
            setAppCacheEnabled(false)

            //  设置 H5 存储
            domStorageEnabled = true

            javaScriptEnabled = true
            //  设置定位数据
            setGeolocationEnabled(true)

            //  设置应用缓存大小与路径
            setAppCacheMaxSize(Long.MAX_VALUE)
            // getDir creates each private app directory if it does not exist yet. The cache,
            // database and geolocation paths therefore always point at real folders.
            setAppCachePath(
                requireActivity().getDir(
                    "appcache",
                    Context.MODE_PRIVATE
                ).path
            )

            //  设置 web DB Path
            setDatabasePath(requireActivity().getDir("databases", Context.MODE_PRIVATE).path)

            //  设置定位数据 path
            setGeolocationDatabasePath(
                requireActivity().getDir(
                    "geolocation",
                    Context.MODE_PRIVATE
                ).path
            )

            // Every request goes to the network and skips the HTTP cache, which matches the app
            // cache being turned off above.
            this.cacheMode = WebSettings.LOAD_NO_CACHE
            pluginState = WebSettings.PluginState.ON_DEMAND
        }

        //  添加桥接接口
        val bridge = PlayerListener(this.requireActivity(), binding.webview)
        // Page scripts reach the bridge as window.JSObj. This only works because javaScriptEnabled
        // is set to true earlier in this method.
        binding.webview.addJavascriptInterface(bridge, "JSObj")

        // 默认的 WebChromeClient
        binding.webview.setWebChromeClient(WebChromeClient())
        // 扩展客户端与回调客户端共用同一个对象
        val nestedWebView = NestedWebView(binding.webview.view, binding.webview)
        binding.webview.setWebViewClientExtension(
            WebViewClientExtensionWrapper(nestedWebView)
        )
        binding.webview.setWebViewCallbackClient(nestedWebView)
    }
}
