/*
 * Click-listener helpers that drop a click when a repeat-click guard reports one. The
 * setClickListener family asks AppVersionUtil, while the setOnSafeClickListener family asks
 * FastClickUtils. Two of the helpers can replace the callback with a fixed toast. A WebView loader
 * adds a fixed set of query parameters to a URL and tags the view with the result before loading
 * it.
 */
package com.lannevel.porostwo.widgets

import android.view.View
import app.cloud.log.Reporter
import app.config2.UrlConfig
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.utils.AppVersionUtil
import com.lannevel.poros.utils.DeviceInfoUtil
import com.tencent.smtt.sdk.WebView
import app.utils.FastClickUtils

/** The same, with the view as the first argument. */
@JvmName("setClickListenerOn")
fun setClickListener(view: View?, listener: (v: View) -> Unit) = view?.setClickListener(listener)

/**
 * Replaces any OnClickListener already set on the view.
 */
fun View.setClickListener(callBack: (v: View) -> Unit) {
    this.setOnClickListener {
        // Swallow the click when the guard reports a repeated click
        if (!AppVersionUtil.isRepeatedClick()) {
            callBack.invoke(it)
        }
    }
}

fun View.setSimpleClickListener(callBack: (v: View) -> Unit) {
    this.setClickListener { v ->
        callBack.invoke(v)
    }
}

/**
 * When isGuarded is true, every click only shows the fixed toast and never reaches the callback.
 */
fun View.setGuardedClickListener(isGuarded: Boolean, callBack: (v: View) -> Unit) {
    this.setClickListener { v ->
        if (isGuarded) {
            ToastUtils.showShort("请到[消息]tab页查看该消息")
            return@setClickListener
        }
        callBack.invoke(v)
    }
}

/**
 * A top-level property is built once, on first access, so the domain, version name and status bar
 * height it contains are not refreshed afterwards.
 */
private val sharedQueryParams =
    "package_name=jinquan&biz=jinquan&port=80&domain=${UrlConfig.getDefaultDomain()}&version_name=${com.blankj.utilcode.util.AppUtils.getAppVersionName()}&top_height=${DeviceInfoUtil.getStatusBarHeight()}"

fun WebView.loadUrlWithParams(url: String) {
    // "a/b?x=1" gets the parameters after "&", and "a/b" gets them after "?".
    val targetPath = if (url.contains("?")) {
        "$url&$sharedQueryParams"
    } else {
        "$url?$sharedQueryParams"
    }
    // A null X5 extension is taken to mean the system web core is in use; this value only goes to
    // the log.
    val isLoadSystemCore = x5WebViewExtension == null
    Reporter.log("loadUrlWithParam targetPath: $targetPath,isLoadSystemCore=$isLoadSystemCore")

    WebViewTrust.setTag(this, targetPath)
    loadUrl(targetPath)
}

fun View.setOnCheckSdkStatusClickListener(callBack: (View) -> Unit) {
    setOnSafeClickListener {
        callBack.invoke(it)
    }
}

/**
 * Behaves like setGuardedClickListener, but repeated clicks are filtered by FastClickUtils.
 */
fun View.setOnMsgClickListener(isLiveChat: Boolean, callBack: (View) -> Unit) {
    setOnSafeClickListener {
        if (isLiveChat) {
            ToastUtils.showShort("请到[消息]tab页查看该消息")
            return@setOnSafeClickListener
        }
        callBack.invoke(it)
    }
}

/**
 * The fast-click check runs before the callback, so a dropped click has no effect at all.
 */
private fun invokeUnlessFastClick(callBack: (View) -> Unit, it: View) {
    if (FastClickUtils.isFastClick()) {
        return
    }
    callBack.invoke(it)
}

fun View.setOnSafeClickListener(callBack: (View) -> Unit) {
    setOnClickListener {
        invokeUnlessFastClick(callBack, it)
    }
}
