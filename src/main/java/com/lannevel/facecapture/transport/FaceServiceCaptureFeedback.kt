package com.lannevel.facecapture.transport

import com.google.gson.annotations.SerializedName as o000OO_2

/** Wire shape of the service's capture feedback. */
class FaceServiceCaptureFeedback {
    /**
     * toProgress compares this against "NO_FACE" exactly, so case matters.
     */
    @o000OO_2("reason_code")
    var reasonCode: String? = null
    var message: String? = null
}
