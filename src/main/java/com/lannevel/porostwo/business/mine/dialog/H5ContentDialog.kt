/*
 * Shows a bottom-anchored popup with a web view that loads a path at a height the caller chooses,
 * and tracks the current popup in the companion's instance field. show() rejects untrusted paths,
 * dismisses any earlier popup and stores the caller's bridge. onViewCreated sizes the web view,
 * configures it and loads the path. onDismiss runs a script through the caller's bridge and clears
 * instance.
 */
package com.lannevel.porostwo.business.mine.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.View
import com.lannevel.poros.databinding.DialogH5ContentBinding
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.lannevel.porostwo.widgets.WebViewTrust
import com.tencent.smtt.sdk.WebSettings

class H5ContentDialog(
    context: Context, private val path: String, private val webViewHeight: Int
) :
    BaseDialog(context) {

    private lateinit var mBinding: DialogH5ContentBinding

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogH5ContentBinding.bind(contentView)
        val layoutParams = mBinding.webview.layoutParams
        // The height is in pixels, passed unchanged from show(), and it replaces the height set in
        // the layout.
        layoutParams.height = webViewHeight
        mBinding.webview.layoutParams = layoutParams
        // Settings and the JSObj interface are applied before loading, so the first page already
        // sees them.
        initWebSettings()
        mBinding.webview.loadUrlWithParams(this.path)
        // 0 is fully transparent, so the popup background shows through the page.
        mBinding.webview.setBackgroundColor(0)
    }

    private fun initWebSettings() {
        val settings = mBinding.webview.settings
        //是否允许文件访问
        settings.allowFileAccess = true
        //设置不用支持放大缩小
        settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        settings.setSupportZoom(false)
        settings.builtInZoomControls = false
        settings.displayZoomControls = false
        settings.useWideViewPort = true
        settings.setSupportMultipleWindows(false)
        settings.loadWithOverviewMode = true
        settings.setAppCacheEnabled(false)
        settings.domStorageEnabled = true
        settings.javaScriptEnabled = true
        settings.setGeolocationEnabled(true)
        settings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        settings.setAppCachePath(context.getDir("appcache", 0).path)
        settings.databasePath = context.getDir("databases", 0).path
        settings.setGeolocationDatabasePath(
            context.getDir(
                "geolocation", 0
            ).path
        )
        settings.pluginState = WebSettings.PluginState.ON_DEMAND
        settings.cacheMode = WebSettings.LOAD_NO_CACHE
        // Pages call this bridge as JSObj. It is separate from jsBridge, which the caller supplies
        // and which is only used on dismiss.
        val bridge = H5JsBridge(context, mBinding.webview)
        mBinding.webview.addJavascriptInterface(bridge, "JSObj")
    }

    override fun onDismiss() {
        super.onDismiss()
        // Notifies the caller's page through its own bridge when this popup closes; if show() got
        // a null bridge, nothing runs.
        jsBridge?.loadJsInWebView("getProgressStatusFun()")
        instance = null
    }

    private var jsBridge: H5JsBridge? = null

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(com.dating.eyeopen.R.layout.dialog_h5_content)
    }

    companion object {
        /**
         * Set by show() and cleared in onDismiss, so dismissInstance() reaches only a popup that
         * is still open.
         */
        var instance: H5ContentDialog? = null

        fun dismissInstance() {
            instance?.dismiss()
        }

        fun show(context: Context, path: String, webViewHeight: Int, bridge: H5JsBridge?) {
            // An untrusted path is reported under the h5_content_dialog tag and nothing is shown,
            // which leaves any current popup open.
            if (!WebViewTrust.isTrustedUrl(path)) {
                WebViewTrust.reportTrustDenied("h5_content_dialog", path)
                return
            }
            // Closes the old popup before the reference is replaced, so a second show() swaps the
            // content instead of stacking popups.
            instance?.dismiss()
            instance = H5ContentDialog(
                context, path, webViewHeight
            )
            instance?.apply {
                jsBridge = bridge
            }
            instance?.showPopupWindow()
        }
    }

}
