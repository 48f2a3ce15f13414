/*
 * Tracks when a capture expires from a start time and a timeout clamped to 1–120 seconds.
 */
package com.lannevel.facecapture.capture

internal class Deadline(
    startedAt: Long,
    expireSeconds: Int,
) {
    /**
     * A timeout of 0 becomes 1, so expiry is startedAt plus 1000 ms.
     */
    private val deadlineMs = startedAt +
        expireSeconds.coerceIn(1, 120) * 1000L

    private var pinnedDeadlineMs: Long? = null

    fun isRunning(now: Long): Boolean {
        return pinnedDeadlineMs == null && now < deadlineMs
    }

    fun isBeforeDeadline(now: Long): Boolean {
        return now < deadlineMs
    }

    fun effectiveDeadline(): Long {
        return pinnedDeadlineMs ?: deadlineMs
    }
}
