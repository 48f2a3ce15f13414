/*
 * Maps failure reason codes to display text; the four listed codes share one message, and any
 * other code or null gets another.
 */
package com.lannevel.facecapture.capture

internal object FailureReasonText {
    fun messageFor(reasonCode: String?): String =
        when (reasonCode) {
            "ACTION_NOT_COMPLETED",
            "LIVENESS_UNCERTAIN",
            "SPOOF_DETECTED",
            "IDENTITY_INCONSISTENT",
            -> "认证未通过"

            else -> "本次认证未完成"
        }
}
