/*
 * Holds capture progress: phase, required action count, time left and actions completed, validated
 * on construction.
 */
package com.lannevel.facecapture.capture

internal data class LivenessCaptureState(
    val phase: CapturePhase = CapturePhase.INITIALIZING,
    val actionCount: Int,
    val remainingMs: Long = 30_000,
    val completedActions: Int = 0,
    val pausedFrom: CapturePhase? = null,
) {
    /**
     * Construction throws IllegalArgumentException for invalid counts or negative time.
     */
    init {
        require(actionCount > 0)
        require(remainingMs >= 0)
        require(completedActions in 0..actionCount)
    }

    val isCapturing: Boolean
        get() = phase == CapturePhase.CAPTURING
}
