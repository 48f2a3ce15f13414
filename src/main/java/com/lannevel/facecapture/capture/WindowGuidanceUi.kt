/*
 * Guidance UI for one window stage: texts, optional countdown and action, and flags; sampleKind
 * derives a sample kind from stage and flags.
 */
package com.lannevel.facecapture.capture

internal data class WindowGuidanceUi(
    val stage: WindowStage,
    val main: String,
    val sub: String,
    val status: String,
    val countdown: Int? = null,
    val action: String? = null,
    val actionClockRunning: Boolean = stage == WindowStage.ACTION,
    val samplingPaused: Boolean = false,
    val recoverySampling: Boolean = false,
    val busy: Boolean = false,
    val confirmation: String? = null,
    val demoAction: String? = action,
    val actionCue: ActionCue = ActionCue.INSTRUCTION,
    val allActionsConfirmed: Boolean = false,
) {
    val sampleKind: LivenessSampleKind?
        get() = when {
            // Pause overrides stage, so no sample kind is produced.
            samplingPaused -> null
            // BASELINE with recoverySampling gives RECOVERY, otherwise PREPARATION; unlisted
            // stages give null.
            stage == WindowStage.BASELINE -> if (recoverySampling) LivenessSampleKind.RECOVERY else LivenessSampleKind.PREPARATION
            stage == WindowStage.RECENTER -> LivenessSampleKind.RECOVERY
            stage == WindowStage.ACTION || stage == WindowStage.WAITING -> LivenessSampleKind.ACTION
            else -> null
        }
}
