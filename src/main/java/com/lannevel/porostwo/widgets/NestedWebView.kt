/*
 * These two classes route the X5 web view's touch and scroll callbacks through a chain.
 * WebViewClientExtensionWrapper receives them as the client extension and forwards each one, with
 * its view, to a WebViewCallbackClient. NestedWebView is that client: it drops the view argument
 * and calls the matching super_ method on the web view. The wrapper must be built around a
 * NestedWebView for that web view so the callbacks reach it. Only invalidate goes to the separate
 * inner view instead.
 */
package com.lannevel.porostwo.widgets

import android.view.MotionEvent
import android.view.View
import com.tencent.smtt.export.external.extension.proxy.ProxyWebViewClientExtension
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewCallbackClient

/**
 * The X5 web view's touch and scroll callbacks for a page nested in a scrolling parent: each is
 * handed back to the web view's own handling ([view] is the web view's inner view).
 */
class NestedWebView(private val view: View?, private val webView: WebView) : WebViewCallbackClient {
    /**
     * The returned Boolean is the web view's own answer, so the event counts as handled exactly
     * when the web view handles it.
     */
    override fun onTouchEvent(event: MotionEvent, v: View): Boolean = webView.super_onTouchEvent(event)
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, rangeX: Int, rangeY: Int,
                              maxX: Int, maxY: Int, isTouch: Boolean, v: View): Boolean =
        webView.super_overScrollBy(deltaX, deltaY, scrollX, scrollY, rangeX, rangeY, maxX, maxY, isTouch)
    override fun dispatchTouchEvent(event: MotionEvent, v: View): Boolean = webView.super_dispatchTouchEvent(event)
    /**
     * computeScroll and the other Unit callbacks return whatever the super_ call returns, with no
     * added step.
     */
    override fun computeScroll(v: View) = webView.super_computeScroll()
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, v: View) =
        webView.super_onOverScrolled(scrollX, scrollY, clampedX, clampedY)
    override fun onInterceptTouchEvent(event: MotionEvent, v: View): Boolean = webView.super_onInterceptTouchEvent(event)
    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int, v: View) = webView.super_onScrollChanged(l, t, oldL, oldT)
    /**
     * A null view makes invalidate do nothing, and the web view itself is not invalidated here.
     */
    override fun invalidate() {
        view?.invalidate()
    }
}

/** The X5 client extension that passes the web view's touch and scroll callbacks to [client]. */
class WebViewClientExtensionWrapper(private val client: WebViewCallbackClient) : ProxyWebViewClientExtension() {
    /**
     * Each override only forwards its arguments unchanged, including v, so the wrapper adds no
     * behaviour of its own.
     */
    override fun onTouchEvent(event: MotionEvent, v: View): Boolean = client.onTouchEvent(event, v)
    override fun overScrollBy(deltaX: Int, deltaY: Int, scrollX: Int, scrollY: Int, rangeX: Int, rangeY: Int,
                              maxX: Int, maxY: Int, isTouch: Boolean, v: View): Boolean =
        client.overScrollBy(deltaX, deltaY, scrollX, scrollY, rangeX, rangeY, maxX, maxY, isTouch, v)
    override fun dispatchTouchEvent(event: MotionEvent, v: View): Boolean = client.dispatchTouchEvent(event, v)
    override fun computeScroll(v: View) = client.computeScroll(v)
    override fun onOverScrolled(scrollX: Int, scrollY: Int, clampedX: Boolean, clampedY: Boolean, v: View) =
        client.onOverScrolled(scrollX, scrollY, clampedX, clampedY, v)
    override fun onInterceptTouchEvent(event: MotionEvent, v: View): Boolean = client.onInterceptTouchEvent(event, v)
    override fun onScrollChanged(l: Int, t: Int, oldL: Int, oldT: Int, v: View) = client.onScrollChanged(l, t, oldL, oldT, v)
}
