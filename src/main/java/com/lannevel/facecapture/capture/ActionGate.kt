/*
 * Lets each distinct action and sequence pair fire once: arm stores the pair, tryFire returns true
 * only on its first call after that, and reset clears everything.
 */
package com.lannevel.facecapture.capture

internal class ActionGate {
    private var pendingAction: String? = null
    private var pendingSeq = 0
    private var armed = false

    fun arm(action: String, seq: Int) {
        // Re-arming the pending pair is ignored, so a pair that already fired stays spent.
        if (pendingAction == action && pendingSeq == seq) return
        pendingAction = action
        pendingSeq = seq
        armed = false
    }

    fun tryFire(): Boolean {
        if (pendingAction == null || armed) return false
        armed = true
        return true
    }

    fun reset() {
        pendingAction = null
        pendingSeq = 0
        armed = false
    }
}
