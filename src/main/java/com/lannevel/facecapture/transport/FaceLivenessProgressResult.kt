/*
 * Carries liveness progress in snake_case fields; FaceServiceState.toProgress sets every one, and
 * the defaults mean no progress yet.
 */
package com.lannevel.facecapture.transport

/**
 * Normalized progress built from [FaceServiceState.toProgress].
 */
class FaceLivenessProgressResult {
    var ok = false
    var completed_actions = 0
    var total_actions = 0
    var current_action: String? = null
    var current_action_progress = 0.0f
    var no_face = false
    var reason_code: String? = null
    var baseline_ready: Boolean? = null
    var identity_broken = false
    var capture_feedback: FaceLivenessCaptureFeedback? = null
    var action_feedback: FaceLivenessActionFeedback? = null
    /**
     * Falls back to 1 when the service sent no action feedback.
     */
    var feedback_version: Int? = null
}
