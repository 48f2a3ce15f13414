package com.lannevel.facecapture.transport

/** Normalized action feedback carried by [FaceLivenessProgressResult]. */
class FaceLivenessActionFeedback {
    var version: Int? = null
    var action_index: Int? = null
    /**
     * Upper case, or null when the service sent a blank action.
     */
    var action: String? = null
    var phase: String? = null
}
