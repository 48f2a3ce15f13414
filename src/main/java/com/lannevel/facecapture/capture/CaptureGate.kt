package com.lannevel.facecapture.capture

/**
 * Capture is allowed only while the window is open and no submission is in flight.
 */
object CaptureGate {
    /**
     * Both flags must be false; either one alone blocks capture.
     */
    fun allowsCapture(windowClosed: Boolean, submitting: Boolean): Boolean {
        return !windowClosed && !submitting
    }
}
