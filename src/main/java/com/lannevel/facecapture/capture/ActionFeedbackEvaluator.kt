/*
 * Checks that a liveness progress result's action feedback matches the step that the completed
 * count points to, and turns its progress into a value from 0 to 1; any mismatch gives no phase
 * and zero progress.
 */
package com.lannevel.facecapture.capture

import com.lannevel.facecapture.transport.FaceLivenessProgressResult

internal object ActionFeedbackEvaluator {
    private val activeActions = setOf("TURN_LEFT", "TURN_RIGHT", "LOOK_UP", "LOOK_DOWN", "BLINK", "OPEN_MOUTH", "NOD")

    fun getActionProgress(result: FaceLivenessProgressResult, actions: List<String>): Float {
        if (!result.ok || LivenessFeedback.fromResult(result).suppressActionGuidance || getFeedbackPhase(result, actions) !in setOf(
                ActionFeedbackPhase.FOLLOWING,
                ActionFeedbackPhase.NEAR_TARGET,
            )
        ) {
            return 0f
        }
        // NaN or infinite progress gives 0, and other values are clamped, so 1.3 becomes 1.
        return result.current_action_progress.takeUnless { it.isNaN() || it.isInfinite() }
            ?.coerceIn(0f, 1f)
            ?: 0f
    }

    fun getFeedbackPhase(result: FaceLivenessProgressResult, actions: List<String>): ActionFeedbackPhase? {
        val feedback = result.action_feedback ?: return null
        if (feedback.version != 1 || feedback.action_index != result.completed_actions) return null
        // completed_actions equal to actions.size means every action is done, so the expected
        // action is null, and feedback and current_action must then also be null.
        val expectedAction = if (result.completed_actions in 0..actions.size) {
            actions.getOrNull(result.completed_actions)
        } else {
            return null
        }
        if (expectedAction != null && expectedAction !in activeActions) return null
        if (feedback.action != expectedAction || result.current_action != expectedAction) return null
        val phase = ActionFeedbackPhase.values().firstOrNull { it.name == feedback.phase } ?: return null
        // While actions remain, COMPLETE is rejected; once none remain, only COMPLETE or
        // UNAVAILABLE pass. E.g. actions [BLINK, NOD] with 2 completed accept COMPLETE.
        if ((phase == ActionFeedbackPhase.COMPLETE) != (expectedAction == null) &&
            (phase != ActionFeedbackPhase.UNAVAILABLE || expectedAction != null)
        ) {
            return null
        }
        return phase
    }
}
