/*
 * Builds a neutral-pose baseline from the first three face samples with finite pitch and yaw, then
 * scores each later sample against it as progress toward a named action. addFace must fill the
 * baseline before evaluateAction returns anything other than null. reset clears both the samples
 * and the baseline so that a new baseline can be gathered.
 */
package com.lannevel.facecapture.capture

import kotlin.math.abs
import util.MathUtil

internal class FaceTracker {

    private val faces = ArrayList<FaceSample>(3)
    private var baseline: FaceSample? = null

    private fun median(list: List<Float>): Float {
        val s = list.sorted()
        // Returns the middle element after sorting; with three values this is the true median, so
        // 5, 1, 3 gives 3. An empty list would throw.
        return s[s.size / 2]
    }

    fun addFace(face: FaceSample) {
        // Once the baseline is set, later samples are ignored until reset.
        if (baseline != null) return
        if (face.pitch.isInfinite() || face.pitch.isNaN()) return
        if (face.yaw.isInfinite() || face.yaw.isNaN()) return

        faces.add(face)

        if (faces.size == 3) {
            val pitchMed = median(faces.map { it.pitch })
            val yawMed = median(faces.map { it.yaw })
            val eyesList = faces.mapNotNull { it.eyesOpen }
                .filter { !it.isInfinite() && !it.isNaN() }
            // The eye and mouth medians are kept only when all three samples carry a finite value.
            // Otherwise that baseline field stays null, and evaluateAction then returns null for
            // BLINK or OPEN_MOUTH.
            val eyesMed = if (eyesList.size == 3) median(eyesList) else null
            val mouderList = faces.mapNotNull { it.mouthRatio }
                .filter { !it.isInfinite() && !it.isNaN() }
            val mouthMed = if (mouderList.size == 3) median(mouderList) else null
            baseline = FaceSample(pitchMed, yawMed, eyesMed, mouthMed)
        }
    }

    fun evaluateAction(action: String, index: Int, face: FaceSample, now: Long): ActionResult? {
        val base = baseline ?: return null
        if (face.pitch.isInfinite() || face.pitch.isNaN()) return null
        if (face.yaw.isInfinite() || face.yaw.isNaN()) return null

        // 检查动作
        val rawProgress = when (action) {
            "LOOK_UP" -> (face.pitch - base.pitch) / 12f
            "LOOK_DOWN" -> (base.pitch - face.pitch) / 12f
            "TURN_LEFT" -> (face.yaw - base.yaw) / 18f
            "TURN_RIGHT" -> (base.yaw - face.yaw) / 18f
            "BLINK" -> {
                // Blink progress reaches 1 when eye openness falls by 70% of the baseline: a
                // baseline of 0.8 and a current value of 0.24 give (0.8 - 0.24) / 0.56 = 1.
                val eyes = face.eyesOpen ?: return null
                val b = base.eyesOpen ?: return null
                if (b <= 0.2f) return null          // 眼睛没睁开，不放行
                (b - eyes) / (b * 0.7f)             // 按基线睁眼程度的比例计算
            }
            "OPEN_MOUTH" -> {
                val mouth = face.mouthRatio ?: return null
                val b = base.mouthRatio ?: return null
                (mouth - b) / 0.2f
            }
            else -> return null
        }

        // 检查是否得到值
        if (rawProgress.isInfinite() || rawProgress.isNaN()) return null
        // fraction is capped at 0.95, while displayFraction keeps its sign within ±1. For LOOK_UP,
        // a pitch 6 above the baseline gives 0.5, and a pitch 24 below it shows -1.
        val clamped = MathUtil.clamp(rawProgress, 0f, 0.95f)
        // Only the four head-pose actions can be flagged wrongDirection, and only when raw
        // progress is below -0.15.
        val isIntermediate = action in listOf(
            "LOOK_UP", "LOOK_DOWN", "TURN_LEFT", "TURN_RIGHT"
        )
        val result = ActionResult(
            action = action,
            actionIndex = index,
            observedAt = now,
            fraction = clamped,
            moving = rawProgress > 0.08f,
            wrongDirection = isIntermediate && rawProgress < -0.15f,
            displayFraction = MathUtil.clamp(rawProgress, -1f, 1f),
            neutralPose = abs(face.yaw - base.yaw) <= 6f &&
                    abs(face.pitch - base.pitch) <= 6f
        )
        return result
    }

    fun reset() {
        faces.clear()
        baseline = null
    }
}
