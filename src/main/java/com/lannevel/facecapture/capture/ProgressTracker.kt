/*
 * Tracks liveness progress requests one at a time. nextRequestId hands out an increasing id only
 * while none is pending. Applying the response with that id clears the pending id, raises the
 * confirmed completed count without ever lowering it, and stores the progress clamped to 0..1.
 */
package com.lannevel.facecapture.capture

import com.lannevel.facecapture.transport.FaceLivenessProgressResult
import kotlin.math.max
import util.MathUtil

internal class ProgressTracker {
    private var requestCounter = 0L
    private var pendingRequestId: Long? = null
    private var confirmedCompleted = 0
    private var progress = 0f

    fun nextRequestId(): Long? {
        if (pendingRequestId != null) return null
        requestCounter += 1
        pendingRequestId = requestCounter
        return requestCounter
    }

    fun applyProgress(
        requestId: Long,
        serverCompleted: Int,
        currentActionProgress: Float,
    ): Int {
        // Responses for any other id are ignored and return the current count.
        if (pendingRequestId != requestId) return confirmedCompleted
        pendingRequestId = null
        confirmedCompleted = max(confirmedCompleted, serverCompleted)
        progress = MathUtil.clamp(currentActionProgress, 0f, 1f)
        return confirmedCompleted
    }

    fun applyResponse(requestId: Long, response: FaceLivenessProgressResult): Int =
        applyProgress(requestId, response.completed_actions, response.current_action_progress)
}
