/*
 * Measures how long an activity page stays in the foreground by observing its lifecycle. attach
 * registers the observer and stores the page id and params. Each resume records a start time and
 * reports a batched event, and each pause reports the elapsed milliseconds as a delayed event. An
 * empty page id turns off both reports, and detach unregisters the observer only while the
 * activity still exists.
 */
package com.lannevel.porostwo.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import analytics.EventReporter
import app.debug.GashaponRecvManager
import com.lannevel.poros.utils.AccountUtil
import java.lang.ref.WeakReference

class PageStayTracker {
    /**
     * Held weakly so the tracker does not keep the activity alive.
     */
    private var activityRef: WeakReference<BaseActivity<*>>? = null
    private var pageId: String = ""
    private var duration = 0L
    private var startTime = 0L
    private var params = mapOf<String, String>()
    private val handler = Handler(Looper.getMainLooper())
    private var reporter: GashaponRecvManager? = GashaponRecvManager()
    private val lifecycleObserver = LifecycleEventObserver { source, event ->
        when (event) {
            // Lifecycle replays past events to a newly added observer, so ON_CREATE also arrives
            // when attaching to an activity that already exists.
            Lifecycle.Event.ON_CREATE -> activityRef?.get()?.let { reporter?.observeGashapon(it) }
            Lifecycle.Event.ON_RESUME -> reportResume()
            Lifecycle.Event.ON_PAUSE -> reportPause()
            else -> {}
        }
    }

    private fun reportResume() {
        if (pageId.isEmpty()) return
        AccountUtil.setSessionKey(pageId)
        startTime = System.currentTimeMillis()
        val params = HashMap<String, String>()
        params.putAll(this.params)
        EventReporter.reportEventBatched(pageId, params)
    }

    private fun reportPause() {
        if (pageId.isEmpty()) return
        // Example: a resume at 1000 and a pause at 4500 report duration "3500".
        duration = System.currentTimeMillis() - startTime
        val params = HashMap<String, String>()
        params["duration"] = duration.toString()
        // Caller params are added after duration, so a param named duration replaces the measured
        // value.
        params.putAll(this.params)
        EventReporter.reportEventDelayed(pageId, params)
    }

    fun detach() {
        activityRef?.get()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    fun attach(activity: BaseActivity<*>?, params: Map<String, String>, pageId: String) {
        activityRef = WeakReference(activity)
        this.params = params
        this.pageId = pageId
        // With a null activity the reference is empty and no observer is added.
        activityRef?.get()?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun setParams(params: Map<String, String>) {
        this.params = params
    }
}
