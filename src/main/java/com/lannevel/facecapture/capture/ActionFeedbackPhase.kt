/*
 * Declares seven fixed feedback phase constants; the code here gives them no behavior.
 */
package com.lannevel.facecapture.capture

internal enum class ActionFeedbackPhase {
    PREPARING,
    RECENTER,
    WRONG_DIRECTION,
    FOLLOWING,
    NEAR_TARGET,
    UNAVAILABLE,
    COMPLETE,
}
