package com.lannevel.facecapture.capture

data class LocalActionMotion(
    val action: String,
    val actionIndex: Int,
    val observedAt: Long,
    val fraction: Float,
    val moving: Boolean,
    val wrongDirection: Boolean,
    val displayFraction: Float,
    val neutralPose: Boolean?
) {
    /**
     * A timestamp later than now gives a negative difference and never matches.
     */
    fun isRecentMatch(action: String, index: Int, now: Long): Boolean {
        return this.action == action &&
            this.actionIndex == index &&
            now - observedAt in 0L..500L
    }
}

/** The name the face tracker and the capture flow use for it. */
typealias ActionResult = LocalActionMotion
