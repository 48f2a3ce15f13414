/*
 * Shows a bottom-anchored dialog holding a web view that loads the family ranking page. The web
 * view is configured and given a JavaScript bridge, exposed to the page as "JSObj" and holding the
 * family id, before the URL is loaded. The query adds type C, the family id and the current user
 * id to the configured ranking URL.
 */
package com.lannevel.porostwo.business.family.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogRankingListBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.WebSettings

import app.config2.UrlConfig

class RankingListDialog(context: Context, private val familyId: String?) :
    BaseDialog(context) {

    init {
        popupGravity = Gravity.BOTTOM
        setContentView(R.layout.dialog_ranking_list)
    }

    private lateinit var binding: DialogRankingListBinding
    /**
     * Requires binding to be set, so it is called from onViewCreated after the bind.
     */
    private fun setupWebView() {
        val webSettings = binding.wbNotice.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(false)
        webSettings.domStorageEnabled = true
        // JavaScript must be on for the page to call the object registered below as "JSObj".
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setAppCacheMaxSize(java.lang.Long.MAX_VALUE)
        webSettings.setAppCachePath(context.getDir("appcache", Context.MODE_PRIVATE).path)
        webSettings.databasePath = context.getDir("databases", Context.MODE_PRIVATE).path
        webSettings.setGeolocationDatabasePath(context.getDir("geolocation", Context.MODE_PRIVATE).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        // The bridge gets this dialog, the web view and the family id, so the page can reach them
        // through the bridge.
        binding.wbNotice.addJavascriptInterface(
            H5JsBridge(this, binding.wbNotice).apply {
                setPendingPayload(familyId)
            },
            "JSObj"
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogRankingListBinding.bind(contentView)
        setupWebView()
        // A null familyId is written into the query as the text "null", since Kotlin string
        // templates print null that way.
        binding.wbNotice.loadUrlWithParams(
            "${UrlConfig.RANKLIST_FAMILY_URL}" +
                    "type=C&" +
                    "family_id=${familyId}&" +
                    "user_id=${AccountUtil.getUserIdOrEmpty()}"
        )

        // Lets the dialog background show through until the page draws its own content.
        binding.wbNotice.setBackgroundColor(Color.TRANSPARENT) // 设置 WebView 的背景色为透明
    }
}
