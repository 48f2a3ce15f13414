package com.lannevel.facecapture.transport

/** Capture feedback (reason code and message) carried by [FaceLivenessProgressResult]. */
class FaceLivenessCaptureFeedback {
    /**
     * Copied unchanged from the service, so it can differ from the progress reason_code when
     * identity is broken.
     */
    var reason_code: String? = null
    var message: String? = null
}
