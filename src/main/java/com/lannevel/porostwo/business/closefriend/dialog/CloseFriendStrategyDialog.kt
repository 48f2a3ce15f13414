/*
 * Bottom popup hosting a WebView that loads the given url with a JavaScript bridge attached.
 * onViewCreated configures settings, registers the bridge as "JSObj", wires the close icon and
 * then loads the page, while onDismiss tears the WebView down.
 */
package com.lannevel.porostwo.business.closefriend.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCloseFriendStrategyBinding
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.WebSettings

class CloseFriendStrategyDialog(
    context: Context,
    private val targetUserId: String,
    private val url: String,
) : BaseDialog(context) {

    private lateinit var binding: DialogCloseFriendStrategyBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_close_friend_strategy)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCloseFriendStrategyBinding.bind(contentView)
        // Settings and the bridge are applied before loadStrategyPage, so the first load already
        // has JavaScript and JSObj available.
        configureWebView()
        setupCloseButton()
        loadStrategyPage()
    }

    override fun onDismiss() {
        // Teardown stops loading, unregisters the bridge and destroys the WebView before the base
        // dismiss runs, and nothing here recreates the WebView afterwards.
        binding.webview.stopLoading()
        binding.webview.removeJavascriptInterface("JSObj")
        binding.webview.destroy()
        super.onDismiss()
    }

    /**
     * 配置WebView设置
     */
    private fun configureWebView() {
        binding.webview.settings.apply {
            setAllowFileAccess(true)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            setUseWideViewPort(true)
            setSupportMultipleWindows(false)
            setLoadWithOverviewMode(true)
            setAppCacheEnabled(false)
            domStorageEnabled = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            setAppCacheMaxSize(Long.MAX_VALUE)
            // The cache, database and geolocation paths are app-private directories obtained from
            // getDir with mode 0.
            setAppCachePath(context.getDir("appcache", 0).path)
            setDatabasePath(context.getDir("databases", 0).path)
            setGeolocationDatabasePath(context.getDir("geolocation", 0).path)
            pluginState = WebSettings.PluginState.ON_DEMAND
            // LOAD_NO_CACHE makes each load fetch from the network instead of using cached copies.
            setCacheMode(WebSettings.LOAD_NO_CACHE)
        }

        val h5JsBridge = H5JsBridge(context, binding.webview)
        // This name must match the one removed in onDismiss.
        binding.webview.addJavascriptInterface(h5JsBridge, "JSObj")
    }

    /**
     * 设置关闭按钮点击事件
     */
    private fun setupCloseButton() {
        binding.ivClose.setDebouncedClick {
            dismiss()
        }
    }

    /**
     * 加载亲密攻略页面
     */
    private fun loadStrategyPage() {
        // The constructor url goes through loadUrlWithParams rather than a plain loadUrl.
        binding.webview.loadUrlWithParams(url)
    }
}
