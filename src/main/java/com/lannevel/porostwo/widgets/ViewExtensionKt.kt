/*
 * Adds an X5 WebView helper that appends a fixed set of app query parameters to a URL, logs
 * whether the system core is in use, then loads it.
 */
package com.lannevel.porostwo.widgets

import com.blankj.utilcode.util.AppUtils
import com.lannevel.poros.utils.PorosConfig
import com.tencent.smtt.sdk.WebView
import logging.ZmLog
import config.DomainConfig

/**
 * Computed once, when this file's top-level properties first initialize, so later changes to
 * domain or top height are not picked up.
 */
private val commonQueryParams = "package_name=jinquan&biz=jinquan&port=80&domain=" + DomainConfig.getDomain() +
        "&version_name=" + AppUtils.getAppVersionName() + "&top_height=" + PorosConfig.Companion.getTopHeight()

fun WebView.loadUrlWithParams(url: String) {
    var targetPath = url
    // For example, "a?x=1" becomes "a?x=1&package_name=…", while "a" becomes "a?package_name=…".
    targetPath = if (targetPath.contains("?")) {
        "$targetPath&$commonQueryParams"
    } else {
        "$targetPath?$commonQueryParams"
    }
    // A null X5 extension is logged as the system WebView core backing this view.
    val isLoadSystemCore = this.getX5WebViewExtension() == null
    ZmLog.d("loadUrlWithParam targetPath: $targetPath,isLoadSystemCore=$isLoadSystemCore")
    this.loadUrl(targetPath)
}
