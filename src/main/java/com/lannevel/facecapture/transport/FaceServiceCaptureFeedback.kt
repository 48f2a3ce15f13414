package com.lannevel.facecapture.transport

import com.google.gson.annotations.SerializedName

/** Wire shape of the service's capture feedback. */
class FaceServiceCaptureFeedback {
    /**
     * toProgress compares this against "NO_FACE" exactly, so case matters.
     */
    @SerializedName("reason_code")
    var reasonCode: String? = null
    var message: String? = null
}
