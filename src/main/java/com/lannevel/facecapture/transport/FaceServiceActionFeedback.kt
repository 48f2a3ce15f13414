package com.lannevel.facecapture.transport

import com.google.gson.annotations.SerializedName

/** Wire shape of the service's action feedback. */
class FaceServiceActionFeedback {
    var version: Int? = null
    @SerializedName("action_index")
    var actionIndex: Int? = null
    var action: String? = null
    /**
     * Kept raw here. toProgress upper-cases phase but does not blank-filter it, so a blank phase
     * stays non-null.
     */
    var phase: String? = null
}
