/*
 * Shows a web notice page in a bottom-anchored dialog, using the Tencent X5 WebView. When the
 * content view is created, the binding is stored, the WebView is configured and given a JavaScript
 * bridge, and the notice URL is loaded. An SVGA loading animation is then shown, and the page
 * progress callback hides it once progress reaches 100. The URL comes from the constructor when it
 * is non-empty; otherwise it is built from familyId and the current user id.
 */
package com.lannevel.porostwo.business.family.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.view.Gravity
import android.view.View
import app.config2.UrlConfig
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNoticeBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.utils.emptyToNull
import com.lannevel.porostwo.utils.setPaddings
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.ValueCallback
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

class NoticeDialog(context: Context,
                   private val familyId: String? = null,
                   private val url: String? = null) : BaseDialog(context) {

    /**
     * Assigned in onViewCreated, and initWebView, showLoading and stopAndHideLoading all need it
     * set first.
     */
    private lateinit var mBinding: DialogNoticeBinding

    init {
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_notice)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun initWebView() {
        // App cache is disabled and cacheMode is LOAD_NO_CACHE, so each open fetches the page
        // again instead of reusing a cached copy.
        mBinding.wbNotice.settings.apply {
            allowFileAccess = true
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
            setSupportZoom(false)
            builtInZoomControls = false
            displayZoomControls = false
            useWideViewPort = true
            setSupportMultipleWindows(false)
            loadWithOverviewMode = true
            setAppCacheEnabled(false)
            //DOM Storage
            domStorageEnabled = true
            javaScriptEnabled = true
            setGeolocationEnabled(true)
            setAppCacheMaxSize(Long.MAX_VALUE)
            //Application cache
            setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).path)
            //Databases
            databasePath = context.getDir("databases", Context.MODE_PRIVATE).path
            //geolocation database directory
            setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).path)
            pluginState = WebSettings.PluginState.ON_DEMAND
            //set disable cache when loading
            cacheMode = WebSettings.LOAD_NO_CACHE
        }

        mBinding.wbNotice.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(wbNotice: WebView, progress: Int) {
                super.onProgressChanged(wbNotice, progress)
                // Only a full 100 hides the loading animation, and intermediate progress values
                // leave it running.
                if (progress == 100) {
                    stopAndHideLoading()
                }
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                return true
            }
        }

        mBinding.wbNotice.run {
            // The bridge receives both this dialog and the WebView, and page scripts reach it
            // under the name JSObj.
            val jsBridge = H5JsBridge(this@NoticeDialog, this)
            addJavascriptInterface(jsBridge, "JSObj")
        }
    }

    fun stopAndHideLoading() {
        mBinding.svgaAnim.stopAnimation()
        mBinding.svgaAnim.visibility = View.GONE
    }

    fun showLoading() {
        mBinding.svgaAnim.visibility = View.VISIBLE
        SvgaLoader.loadSvga(context, mBinding.svgaAnim, "svga/loading.svga")
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogNoticeBinding.bind(contentView)

        // This must run before loadUrlWithParams so the settings, chrome client and bridge are in
        // place when the page starts loading.
        initWebView()

        // A null or empty url falls back to FAMILY_NOTICE_URL with the query appended directly.
        // For familyId "12" the tail reads family_id=12&type=C&user_id= followed by the current
        // user id or an empty value.
        val noticeUrl = emptyToNull(url)
            ?: (UrlConfig.FAMILY_NOTICE_URL + "family_id=$familyId&type=C&user_id=${AccountUtil.getUserIdOrEmpty()}")
        mBinding.wbNotice.loadUrlWithParams(noticeUrl)

        showLoading()
        mBinding.wbNotice.setBackgroundColor(Color.TRANSPARENT)

        // Both padding values are 16 dp converted to pixels for the current screen density.
        mBinding.root.setPaddings(
            DimensionUtils.dpToPxInt(16),
            DimensionUtils.dpToPxInt(16)
        )
    }
}
