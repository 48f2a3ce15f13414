/*
 * Holds an optional WebView inside a FrameLayout and gives the host lifecycle controls for it:
 * blanking the page, tearing the view down, and pausing or resuming it. Every call checks the
 * WebView with a null-safe call, so it does nothing while no WebView is held. The session and URL
 * fields are cleared whenever the page is blanked or destroyed.
 */
package com.lannevel.gameruntime.container

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView
import android.widget.FrameLayout
import app.game.GameLaunchParams

class GameRuntimeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface RuntimePageListener

    private var webView: WebView? = null
    private var pageListener: RuntimePageListener? = null

    private var currentSession: GameLaunchParams? = null
    private var currentUrl: String? = null

    fun loadBlankPage() {
        currentUrl = null
        currentSession = null
        webView?.loadUrl("about:blank")
    }

    /**
     * Clears the session state, then stops loading, blanks the page, drops the bridge and history,
     * and detaches the view from this layout before calling destroy.
     */
    fun destroyWebView() {
        currentUrl = null
        currentSession = null
        webView?.apply {
            stopLoading()
            loadUrl("about:blank")
            removeJavascriptInterface("GameRuntimeBridge")
            clearHistory()
            this@GameRuntimeView.removeView(this)
            destroy()
        }
        webView = null
    }

    fun pause() {
        webView?.onPause()
        // pauseTimers affects WebView timers across the whole process, not just this view, so it
        // must be paired with resume.
        webView?.pauseTimers()
    }

    fun resume() {
        webView?.onResume()
        webView?.resumeTimers()
    }

    fun setRuntimePageListener(listener: RuntimePageListener?) {
        pageListener = listener
    }
}
