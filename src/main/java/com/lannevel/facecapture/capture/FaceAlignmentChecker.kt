/*
 * Geometry helpers for a face capture screen that uses normalized coordinates, where the usable
 * frame is a circle of radius 0.48 centred at (0.5, 0.5) and cut off at y 0.72 by a prompt line.
 * They check that a point lies inside that frame and clear of the eyes, pick the on-screen
 * landmarks for blink and mouth actions, project a head-pose angle onto a 250 by 250 canvas, and
 * map an activation amount to a signed target. None of them keep state.
 */
package com.lannevel.facecapture.capture

import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.min
import kotlin.math.sin
import util.MathUtil

internal object FaceAlignmentChecker {
    fun isValidPoint(point: SpatialPoint, face: SpatialFace?): Boolean {
        if (!isInsideFrame(point)) return false

        // The horizontal half-width of each eye oval is 15% of the face width, with the width
        // clamped to 0.20–0.80 and taken as 0.60 without a face; e.g. bounds 0.3 to 0.7 give 0.4 *
        // 0.15 = 0.06.
        val radiusX = MathUtil.clamp((face?.bounds?.right ?: 0.80f) - (face?.bounds?.left ?: 0.20f), 0.20f, 0.80f) * 0.15f

        // The point has to stay clear of an oval around each eye.
        fun isOutsideOval(candidate: SpatialPoint?): Boolean {
            // A missing or non-finite eye adds no constraint.
            if (candidate == null || !candidate.x.isFinite() || !candidate.y.isFinite()) return true
            val normalizedX = (point.x - candidate.x) / radiusX
            val normalizedY = (point.y - candidate.y) / 0.055f
            return normalizedX * normalizedX + normalizedY * normalizedY > 1f
        }

        return isOutsideOval(face?.leftEye) && isOutsideOval(face?.rightEye)
    }

    fun clampPromptTop(promptTop: Float): Float =
        if (promptTop.isFinite()) {
            // The prompt top is lifted by 0.015 and capped at 0.72; non-finite input falls back to
            // 0.72.
            min(0.72f, MathUtil.atLeast(promptTop - 0.015f, 0f))
        } else {
            0.72f
        }

    fun getActionLandmarks(action: String?, face: SpatialFace?): List<SpatialPoint> {
        if (face == null) return emptyList()
        val candidates =
            when (action) {
                "BLINK" -> listOfNotNull(face.leftEye, face.rightEye)
                "OPEN_MOUTH" -> listOfNotNull(face.mouth)
                else -> emptyList()
            }
        // Landmarks must clear the frame edge and prompt line by the larger margin of 0.055, and
        // actions other than blink and mouth opening get none.
        return candidates.filter { isInsideFrame(it, 0.055f) }
    }

    fun projectHeadPose(action: String?, radians: Float): SpatialOrbitPoint? {
        if (!radians.isFinite()) return null
        val depth = 400f
        val rawX: Float
        val rawY: Float
        val rawDepth: Float
        // Only the turn and look up/down actions project; any other action gives null.
        when (action) {
            "TURN_LEFT", "TURN_RIGHT" -> {
                rawX = sin(radians) * 100f
                rawDepth = cos(radians) * 54f
                rawY = -23f
            }
            "LOOK_UP", "LOOK_DOWN" -> {
                rawX = cos(radians) * 84f
                rawY = sin(radians) * 82f
                rawDepth = cos(radians) * 40f
            }
            else -> return null
        }
        // Simple perspective projection onto a 250 x 250 canvas.
        val scale = depth / (depth - rawDepth)
        val cx = 125f
        val cy = 116f
        val projectedX = cx + rawX * scale
        // Depth also pushes the point down by 0.30 of itself; e.g. a turn at 0 radians gives
        // rawDepth 54, scale 400 / 346 ≈ 1.156, x = 125 / 250 = 0.5 and y = (116 - 6.8 * 1.156) /
        // 250 ≈ 0.433.
        val projectedY = cy + (rawY + 0.30f * rawDepth) * scale
        return SpatialOrbitPoint(
            point = SpatialPoint(projectedX / 250f, projectedY / 250f),
            depth = rawDepth,
            scale = scale,
        )
    }

    fun actionTargetValue(action: String?, amount: Float): Float {
        // The activation is clamped to -1..1, and a non-finite amount counts as 0.
        val activation = if (amount.isFinite()) MathUtil.clamp(amount, -1f, 1f) else 0f
        val sign = if (action == "TURN_LEFT" || action == "LOOK_UP") -1f else 1f
        val saw = action == "TURN_LEFT" || action == "TURN_RIGHT"
        val start = if (saw) 0.12f else -0.35f
        val end = if (saw) 0.92f else 0.48f
        // Interpolates from start to end and flips the sign for TURN_LEFT and LOOK_UP; e.g.
        // TURN_LEFT at 0.5 gives -(0.12 + 0.8 * 0.5) = -0.52, and LOOK_DOWN at 0 gives -0.35.
        return (start + (end - start) * activation) * sign
    }

    // Inside the circular frame and above the prompt line, both shrunk by the margin.
    private fun isInsideFrame(point: SpatialPoint, margin: Float = 0.012f): Boolean {
        if (!point.x.isFinite() || !point.y.isFinite()) return false
        // With the default margin of 0.012, y must be below 0.708 and the distance from the centre
        // below 0.468.
        return point.y < 0.72f - margin && hypot(point.x - 0.5f, point.y - 0.5f) < 0.48f - margin
    }
}
