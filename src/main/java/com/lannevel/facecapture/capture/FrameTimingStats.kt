/*
 * Keeps counters for one timing window: durations are summed, peaks keep a running maximum,
 * timestamps track the largest gap between neighbours, and drops are counted; negative durations
 * and peaks count as zero.
 */
package com.lannevel.facecapture.capture

internal class FrameTimingStats(private var windowStartedAt: Long) {
    private var eventCount = 0
    private var dropCount = 0
    private var totalDuration = 0L
    private var durationCount = 0
    private var maxValue = 0L
    private var peakCount = 0
    private var lastTimestamp: Long? = null
    private var maxInterval = 0L

    fun recordDuration(value: Long) {
        durationCount++
        totalDuration += value.coerceAtLeast(0L)
    }

    fun recordPeak(value: Long) {
        peakCount++
        maxValue = maxOf(maxValue, value.coerceAtLeast(0L))
    }

    fun recordTimestamp(value: Long) {
        eventCount++
        lastTimestamp?.let { maxInterval = maxOf(maxInterval, value - it) }
        lastTimestamp = value
    }

    fun recordDrop() {
        dropCount++
    }
}
