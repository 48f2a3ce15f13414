/*
 * Turns a named liveness action and a progress fraction into a demo pose: the moving value eases
 * from rest up to full and back to rest, so a looping animation starts and ends on the neutral
 * pose.
 */
package com.lannevel.facecapture.capture

import kotlin.math.PI
import kotlin.math.cos
import util.MathUtil

/** Demo head and face pose that illustrates a liveness action. */
internal data class LivenessActionDemoFrame(val yaw: Float = 0f, val pitch: Float = 0f, val eyeOpen: Float = 1f, val mouthOpen: Float = 0f) {
    companion object FACTORY {
        fun fromAction(action: String?, fraction: Float): LivenessActionDemoFrame? {
            // Worked values for rise: p = 0.25 gives 0.5, p = 0.5 gives 1, and p = 1 returns to 0.
            val p = MathUtil.clamp(fraction, 0f, 1f)
            // Rises from 0 to 1 and back to 0 over one full fraction.
            val rise = ((1.0 - cos(p * PI * 2.0)) / 2.0).toFloat()
            // A null or unrecognised action yields null, and RECENTER yields the default neutral
            // pose for every fraction.
            return when (action) {
                "TURN_LEFT" -> LivenessActionDemoFrame(yaw = -rise)
                "TURN_RIGHT" -> LivenessActionDemoFrame(yaw = rise)
                "LOOK_UP" -> LivenessActionDemoFrame(pitch = -rise)
                "LOOK_DOWN" -> LivenessActionDemoFrame(pitch = rise)
                "BLINK" -> LivenessActionDemoFrame(eyeOpen = 1f - rise)
                "OPEN_MOUTH" -> LivenessActionDemoFrame(mouthOpen = rise)
                "RECENTER" -> LivenessActionDemoFrame()
                else -> null
            }
        }
    }
}
