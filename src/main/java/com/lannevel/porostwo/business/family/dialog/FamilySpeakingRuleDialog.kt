/*
 * Shows a dialog whose body is a web view that loads the speaking-rule page, and reports an
 * exposure event with the room and box ids on every show. onViewCreated binds the layout,
 * configures the web view and its JS bridge, then loads the configured URL. The settings are
 * applied before the load so they take effect for that page. roomId and boxId are nullable and are
 * sent as they are, so ids that are never set are reported as nulls.
 */
package com.lannevel.porostwo.business.family.dialog

import analytics.EventReporter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogFamilySpeakingRuleBinding
import com.lannevel.poros.utils.H5JsBridge
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.widgets.loadUrlWithParams
import com.tencent.smtt.sdk.WebSettings
import app.config2.UrlConfig

class FamilySpeakingRuleDialog(context: Context) : BaseDialog(context) {
    var roomId: String? = null

    var boxId: String? = null
    private lateinit var mBinding: DialogFamilySpeakingRuleBinding

    init {
        setContentView(R.layout.dialog_family_speaking_rule)
    }

    override fun onShowing() {
        super.onShowing()
        // Reads roomId and boxId as they are at show time, so callers must assign them before
        // showing.
        FamilySpeakingRuleTracker.trackExpose(roomId, boxId, false)
    }

    /**
     * Enables JavaScript and registers an H5JsBridge under the global name "JSObj", which lets the
     * loaded page call the bridge's exposed methods.
     */
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        val webSettings = mBinding.wbNotice.settings
        webSettings.allowFileAccess = true
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        webSettings.setSupportZoom(false)
        webSettings.builtInZoomControls = false
        webSettings.displayZoomControls = false
        webSettings.useWideViewPort = true
        webSettings.setSupportMultipleWindows(false)
        webSettings.loadWithOverviewMode = true
        webSettings.setAppCacheEnabled(false)
        webSettings.allowContentAccess
        webSettings.domStorageEnabled = true
        webSettings.javaScriptEnabled = true
        webSettings.setGeolocationEnabled(true)
        webSettings.setAppCacheMaxSize(Long.Companion.MAX_VALUE)
        // getDir with mode 0 creates, if missing, a private app directory for each store: app
        // cache, databases and geolocation.
        webSettings.setAppCachePath(context.getDir("appcache", 0).path)
        webSettings.databasePath = context.getDir("databases", 0).path
        webSettings.setGeolocationDatabasePath(context.getDir("geolocation", 0).path)
        webSettings.pluginState = WebSettings.PluginState.ON_DEMAND
        // LOAD_NO_CACHE makes every opening fetch the rules page again instead of reusing a cached
        // copy.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE

        mBinding.wbNotice.addJavascriptInterface(
            H5JsBridge(this, mBinding.wbNotice),
            "JSObj"
        )
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogFamilySpeakingRuleBinding.bind(contentView)
        setupWebView()
        mBinding.wbNotice.loadUrlWithParams(UrlConfig.FAMILY_SPEAKING_RULE)
        // A transparent background lets the dialog layout behind the web view show through the
        // page.
        mBinding.wbNotice.setBackgroundColor(Color.TRANSPARENT)
    }

    object FamilySpeakingRuleTracker {
        fun trackExpose(
            roomId: String?,
            boxId: String?,
            isRtc: Boolean
        ) {
            // hashMapOf keeps null ids as null entries in the reported map.
            EventReporter.reportEventWithUser("b_channel_room_talk_speed_expose", hashMapOf(
                "room_id" to roomId,
                "box_id" to boxId,
                "rtc_type" to if (isRtc) "2" else "1"
            ))
        }
    }
}
