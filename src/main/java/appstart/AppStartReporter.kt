package appstart

import android.os.Process
import android.os.SystemClock
import analytics.Tracker

/** Reports how long the process took from its start until the main screen was created, once per process. */
object AppStartReporter {
    private var reported = false

    fun onMainCreated() {
        if (reported) return
        reported = true
        val cost = SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()
        Tracker.trackEvent("b_main_created", mapOf("cost" to cost.toString()))
    }
}
