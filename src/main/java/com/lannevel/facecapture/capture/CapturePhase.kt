/*
 * Declares nine fixed capture phase constants; the code here gives them no behavior.
 */
package com.lannevel.facecapture.capture

internal enum class CapturePhase {
    INITIALIZING,
    NO_FACE,
    STABILIZING,
    CAPTURING,
    FACE_LOST,
    NETWORK_PAUSED,
    SUBMITTING,
    SUCCESS,
    FAILURE,
}
