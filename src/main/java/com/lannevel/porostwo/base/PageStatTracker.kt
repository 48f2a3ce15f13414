/*
 * Reports page start and end statistics for a BaseActivity by observing its lifecycle. attach
 * stores a weak reference to the activity, the page parameters and the page id, then registers the
 * observer. Each resume records the current page with AccountUtil, stamps the start time and
 * reports a page start; each pause reports a page end with the elapsed milliseconds. An empty page
 * id suppresses both reports. setParams replaces the parameters used by later reports, and detach
 * unregisters the observer while the activity is still reachable.
 */
package com.lannevel.porostwo.base

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.lannevel.poros.utils.AccountUtil
import exposure.PageExposureMonitor
import statistics.StatisticsReporter
import java.lang.ref.WeakReference

/**
 * 基于 Activity 生命周期的页面曝光与时长统计。
 *
 *  - ON_CREATE 挂 exposureMonitor
 *  - ON_RESUME 记录开始时间并 reportStart
 *  - ON_PAUSE 计算停留时长并 reportEnd
 */
class PageStatTracker {
    /**
     * Held weakly so the tracker does not keep a finished activity alive; once the reference is
     * cleared, the ON_CREATE hook and detach do nothing.
     */
    private var activityRef: WeakReference<com.lannevel.porostwo.base.BaseActivity<*>>? = null
    private var pageId: String = ""
    private var params: Map<String, String> = mapOf()
    private var startTime: Long = 0L
    private var durationMillis: Long = 0L

    private val handler = Handler(Looper.getMainLooper())

    private var exposureMonitor: PageExposureMonitor? = PageExposureMonitor()

    private val lifecycleObserver = LifecycleEventObserver { _, event ->
        when (event) {
            Lifecycle.Event.ON_CREATE -> {
                // A newly added lifecycle observer is replayed the events up to the current state,
                // so this still runs when attach is called after the activity was created.
                activityRef?.get()?.let { exposureMonitor?.attach(it) }
            }
            Lifecycle.Event.ON_RESUME -> reportStart()
            Lifecycle.Event.ON_PAUSE -> reportEnd()
            else -> Unit
        }
    }

    fun attach(activity: com.lannevel.porostwo.base.BaseActivity<*>?, pageParams: Map<String, String>, pageIdentity: String) {
        this.activityRef = WeakReference(activity)
        this.params = pageParams
        this.pageId = pageIdentity
        activityRef?.get()?.lifecycle?.addObserver(lifecycleObserver)
    }

    fun setParams(pageParams: Map<String, String>) {
        this.params = pageParams
    }

    fun detach() {
        activityRef?.get()?.lifecycle?.removeObserver(lifecycleObserver)
    }

    private fun reportStart() {
        if (pageId.isEmpty()) return
        AccountUtil.updateCurrentPage(pageId)
        startTime = System.currentTimeMillis()
        // A fresh HashMap is built on each report, so the reporter gets its own mutable map rather
        // than the stored params.
        StatisticsReporter.onPageStart(pageId, HashMap(params))
    }

    private fun reportEnd() {
        if (pageId.isEmpty()) return
        // Example: resumed at 10000 ms and paused at 13500 ms gives a duration of 3500.
        durationMillis = System.currentTimeMillis() - startTime
        val endParams = HashMap<String, String>()
        endParams["duration"] = durationMillis.toString()
        // 页面参数写在时长之后，同名键以页面参数为准
        endParams.putAll(params)
        StatisticsReporter.onPageEnd(pageId, endParams)
    }
}
