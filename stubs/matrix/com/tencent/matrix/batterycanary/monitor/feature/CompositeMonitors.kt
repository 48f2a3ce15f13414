// Stand-in for Tencent Matrix's battery canary (com.tencent.matrix), which no registry serves.
// The battery canary's readings (/proc jiffies, health stats, system hooks) can't be had here:
// the monitors record the time they ran and no readings, so every delta, sample and statistic is
// absent (null).
package com.tencent.matrix.batterycanary.monitor.feature

import android.os.SystemClock
import com.tencent.matrix.batterycanary.monitor.AppStats
import com.tencent.matrix.batterycanary.monitor.BatteryMonitorCore

/** One reading of a monitor. */
open class Snapshot

/** One value of a reading. */
class Entry<T>(private val value: T) {
    fun get(): T = value
}

/** A list of readings. */
class ListEntry<T>(val list: List<T>)

/** A reading at the start, one at the end, and their difference, over a time. */
class Delta<T : Snapshot>(val bgn: T, val end: T, val dlt: T, val during: Long)

/** What a periodic sampling saw. */
class SamplingResult(
    val duringMillis: Long,
    val count: Int,
    val interval: Long,
    val sampleAvg: Double,
    val sampleFst: Double,
    val sampleLst: Double,
    val sampleMax: Double,
    val sampleMin: Double
)

class CompositeMonitors(val core: BatteryMonitorCore, val scope: String) {
    private val metrics = LinkedHashSet<Class<out Snapshot>>()
    private val samples = LinkedHashMap<Class<out Snapshot>, Long>()
    private var metricAll = false
    private var startedAt = 0L
    var duringMillis = 0L
        private set
    val appStats: AppStats? = null

    fun metric(cls: Class<out Snapshot>) = apply { metrics += cls }
    fun metricAll() = apply { metricAll = true }
    fun sample(cls: Class<out Snapshot>, intervalMillis: Long) = apply { samples[cls] = intervalMillis }

    fun start() {
        startedAt = SystemClock.uptimeMillis()
    }

    fun finish() {
        if (startedAt > 0) duringMillis = SystemClock.uptimeMillis() - startedAt
    }

    fun clear() {
        metrics.clear()
        samples.clear()
        startedAt = 0
    }

    fun <T : Snapshot> getDelta(cls: Class<T>): Delta<T>? = null

    fun <T : Any> getFeature(cls: Class<T>): T? = null

    fun getSamplingResult(cls: Class<out Snapshot>): SamplingResult? = null

    fun computeAvgJiffies(jiffies: Long): Long {
        val minutes = duringMillis / 60_000.0
        return if (minutes > 0) (jiffies / minutes).toLong() else jiffies
    }
}
