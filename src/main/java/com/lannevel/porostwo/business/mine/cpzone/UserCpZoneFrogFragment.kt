/*
 * Hosts a web page inside a fragment, ties the web view's pause and resume to the fragment's
 * lifecycle, and destroys it with the view. onViewCreated creates the web view, shows a loading
 * overlay, and loads the page. The overlay hides through WebViewHelper's callback or a ten-second
 * fallback, whichever runs first, and the other is then cancelled. The resumed flag is shared by
 * onResume, onPause, resumeFrog, suspendFrog and releaseWebView, so repeated calls change nothing.
 */
package com.lannevel.porostwo.business.mine.cpzone

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.lannevel.poros.databinding.FragmentUserCpZoneFrogBinding
import com.lannevel.porostwo.base.BaseFragment
import com.tencent.smtt.sdk.WebView
import webview.WebViewHelper

class UserCpZoneFrogFragment : BaseFragment<FragmentUserCpZoneFrogBinding>() {

    companion object {
        /**
         * The id goes into the arguments bundle under "target_user_id", so it survives the
         * fragment being recreated.
         */
        fun newInstance(targetUserId: String): UserCpZoneFrogFragment {
            val fragment = UserCpZoneFrogFragment()
            val args = Bundle()
            args.putString("target_user_id", targetUserId)
            fragment.arguments = args
            return fragment
        }
    }

    private var webView: WebView? = null
    /**
     * Guards resumeFrog and suspendFrog so each acts only on a real change; for example, onResume
     * followed by a direct resumeFrog call resumes the web view once.
     */
    private var resumed = false

    /**
     * One stored Runnable, so removeCallbacks can find and cancel the same instance that
     * postDelayed queued.
     */
    private val hideOverlayTask = Runnable { hideLoadingOverlay() }

    override fun getPageId(): String = "p_user_cp_zone_frog"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without an attached activity, nothing is created and the overlay is left as it is.
        val ctx = activity ?: return
        binding?.loadingOverlay?.visibility = View.VISIBLE
        WebViewHelper.createWebView(ctx) { hideLoadingOverlay() }.also { wv ->
            webView = wv
            (binding?.frogContainer ?: return@also).addView(
                wv,
                0,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            wv.loadUrl(WebViewHelper.buildUrl(route = "cp_zone"))
            // Fallback: hide the overlay even if the page never reports it has loaded
            binding?.loadingOverlay?.postDelayed(hideOverlayTask, 10_000L)
        }
    }

    override fun onResume() {
        super.onResume()
        resumeFrog()
    }

    override fun onPause() {
        super.onPause()
        suspendFrog()
    }

    override fun onDestroyView() {
        // Drops the pending fallback so it cannot run after the view is torn down.
        binding?.loadingOverlay?.removeCallbacks(hideOverlayTask)
        releaseWebView()
        super.onDestroyView()
    }

    fun suspendFrog() {
        if (!resumed) return
        resumed = false
        // Suspending marks the view inactive first and pauses it inside the callback; resuming
        // does the reverse order.
        WebViewHelper.setActive(webView, false) { webView?.onPause() }
    }

    fun resumeFrog() {
        if (resumed) return
        resumed = true
        webView?.onResume()
        WebViewHelper.setActive(webView, true)
    }

    fun releaseWebView() {
        // With webView null afterwards, a later resumeFrog passes its guard but its calls do
        // nothing.
        resumed = false
        webView?.let { wv ->
            (wv.parent as? ViewGroup)?.removeView(wv)
            wv.stopLoading()
            wv.destroy()
        }
        webView = null
    }

    private fun hideLoadingOverlay() {
        val b = binding ?: return
        // Whichever path hides the overlay first cancels the other, so running both is harmless.
        b.loadingOverlay.removeCallbacks(hideOverlayTask)
        b.loadingOverlay.visibility = View.GONE
    }
}
