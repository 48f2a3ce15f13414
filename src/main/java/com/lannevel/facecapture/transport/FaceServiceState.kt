/*
 * Maps the service's liveness state from JSON, using Gson field names, and converts it into the
 * client progress model. toProgress fills in defaults for missing counts, replaces a non-finite
 * closeness, and upper-cases action names and phases in Locale.ROOT. It also lets a broken
 * identity override the reported reason code.
 */
package com.lannevel.facecapture.transport

import java.util.Locale

import com.google.gson.annotations.SerializedName

/** Wire shape of the service's liveness state; [toProgress] converts it to a [FaceLivenessProgressResult]. */
class FaceServiceState {
    var done: Boolean? = null
    var progress: Int? = null
    var total: Int? = null
    var actions: List<String>? = null
    @SerializedName("current_action")
    var currentAction: String? = null
    var hint: String? = null
    var prompt: String? = null
    var closeness: Float? = null
    @SerializedName("baseline_ready")
    var baselineReady: Boolean? = null
    @SerializedName("expires_in")
    var expiresIn: Int? = null
    @SerializedName("identity_broken")
    var identityBroken: Boolean? = null
    @SerializedName("capture_feedback")
    var captureFeedback: FaceServiceCaptureFeedback? = null
    @SerializedName("action_feedback")
    var actionFeedback: FaceServiceActionFeedback? = null

    fun toProgress(): FaceLivenessProgressResult {
        val feedback = captureFeedback
        // A missing, NaN or infinite closeness becomes 0, so the progress value is always finite.
        val finiteCloseness = closeness?.takeIf(Float::isFinite) ?: 0f
        return FaceLivenessProgressResult().apply {
            ok = true
            completed_actions = progress ?: 0
            // An explicit total wins; otherwise the size of the action list is used. For example,
            // total null with a three-item list gives 3, and with neither present the result is 0.
            total_actions = total ?: actions?.size ?: 0
            current_action = FaceServiceActions.normalize(currentAction)
            current_action_progress = finiteCloseness
            no_face = feedback?.reasonCode == "NO_FACE"
            baseline_ready = baselineReady
            identity_broken = identityBroken == true
            // This reads identity_broken, so it must be assigned first. When identity_broken is
            // true, the reason becomes IDENTITY_INCONSISTENT even if the feedback said NO_FACE,
            // while no_face still follows that feedback.
            reason_code = if (identity_broken) "IDENTITY_INCONSISTENT" else feedback?.reasonCode
            capture_feedback = feedback?.let {
                FaceLivenessCaptureFeedback().apply {
                    reason_code = it.reasonCode
                    message = it.message
                }
            }
            action_feedback = actionFeedback?.let {
                FaceLivenessActionFeedback().apply {
                    version = it.version
                    action_index = it.actionIndex
                    action = FaceServiceActions.normalize(it.action)
                    phase = it.phase?.uppercase(Locale.ROOT)
                }
            }
            feedback_version = actionFeedback?.version ?: 1
        }
    }
}
