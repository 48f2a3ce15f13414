package perf

import android.os.SystemClock

/** Marks when the home screen started being built, for the start-up time reports. */
object StartupTracer {
    var beginAt = 0L
        private set

    fun begin() {
        beginAt = SystemClock.elapsedRealtime()
    }

    fun elapsed(): Long = if (beginAt == 0L) 0L else SystemClock.elapsedRealtime() - beginAt
}
