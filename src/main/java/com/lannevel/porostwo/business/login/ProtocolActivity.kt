/*
 * Displays a web page in Tencent's smtt WebView, reading the URL, title, header visibility, guest
 * id and source page from intent extras. onCreate configures the view and loads targetPath, then
 * fills in the header. The back button and the header's icon both step back through web history
 * before leaving the page. onDestroy detaches and tears down the WebView before the superclass
 * runs.
 */
package com.lannevel.porostwo.business.login

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import app.extras.extraDelegateWithDefault
import com.didi.drouter.annotation.Router
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ActivityProtocolBinding
import com.lannevel.poros.utils.StringUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.WebSettings

@Router(path = "/poros/protocol")
class ProtocolActivity : BaseActivity<ActivityProtocolBinding>() {

    override fun getPageId(): String = "web_view"

    /**
     * Each property reads its named intent extra and falls back to the given default when the
     * extra is absent, so the header is hidden unless showHead is passed.
     */
    var targetPath: String by extraDelegateWithDefault("targetPath", "")
    var from: String by extraDelegateWithDefault("from", "")
    var guestId: String by extraDelegateWithDefault("guestId", "")
    var showHead: Boolean by extraDelegateWithDefault("showHead", false)
    var title: String by extraDelegateWithDefault("title", "")

    private fun initWebView() {
        // The settings are applied before the load call below, so the first page already uses
        // them.
        val webSetting = mBinding.webview.settings
        webSetting.allowFileAccess = false
        webSetting.setAllowFileAccessFromFileURLs(false)
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSetting.setSupportZoom(false)
        webSetting.builtInZoomControls = false
        webSetting.displayZoomControls = false
        webSetting.useWideViewPort = true
        webSetting.setSupportMultipleWindows(false)
        webSetting.loadWithOverviewMode = true
        webSetting.setAppCacheEnabled(true)
        webSetting.domStorageEnabled = true
        webSetting.javaScriptEnabled = true
        webSetting.setGeolocationEnabled(true)
        webSetting.setAppCacheMaxSize(Long.MAX_VALUE)
        // The cache, database and geolocation stores each get their own app-private directory,
        // opened with mode 0.
        webSetting.setAppCachePath(this.getDir("appcache", 0).path)
        webSetting.databasePath = this.getDir("databases", 0).path
        webSetting.setGeolocationDatabasePath(this.getDir("geolocation", 0).path)
        webSetting.pluginState = WebSettings.PluginState.ON_DEMAND
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT

        mBinding.webview.loadUrlWithParams(targetPath)
        mBinding.progressBar.max = 100
        val drawable = ResourcesCompat.getDrawable(resources, R.drawable.webview_progressbar, null)
        mBinding.progressBar.progressDrawable = drawable

        // The winning-records entry is added to the header for every source except open_gift, and
        // tapping it opens the records for guestId.
        if (StringUtils.isNotEqual(from, "open_gift")) {
            mBinding.chHeader.setEndText("中奖记录")
            mBinding.chHeader.setOnEndTvClicker {
                AppRouter.openWinningRecords(this@ProtocolActivity.guestId)
            }
        }
    }

    override fun onBackPressed() {
        // Back first walks the page's own history and leaves the activity only when there is
        // nothing left to go back to.
        if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initWebView()
        // The title is set even when the header ends up hidden.
        mBinding.chHeader.setTitile(title)
        if (showHead) {
            mBinding.chHeader.visibility = View.VISIBLE
        } else {
            mBinding.chHeader.visibility = View.GONE
        }

        // The header icon mirrors onBackPressed but calls finish directly, and its clicks are
        // debounced.
        setDebouncedClick(mBinding.chHeader.iconView) { v -> if (mBinding.webview.canGoBack()) {
            mBinding.webview.goBack()
        } else {
            finish()
        } }
    }

    override fun onDestroy() {
        // The WebView is removed from its parent before teardown, and destroy comes last so that
        // the earlier calls still act on a live view.
        if (mBinding.webview.parent != null) {
            val parent = mBinding.webview.parent as ViewGroup
            parent.removeView(mBinding.webview)
        }
        mBinding.webview.stopLoading()
        mBinding.webview.settings.javaScriptEnabled = false
        mBinding.webview.clearHistory()
        mBinding.webview.clearView()
        mBinding.webview.removeAllViews()
        mBinding.webview.destroy()
        super.onDestroy()
    }
}
