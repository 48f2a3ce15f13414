/*
 * Orbit point with depth and scale.
 */
package com.lannevel.facecapture.capture

internal data class SpatialOrbitPoint(
    val point: SpatialPoint,
    val depth: Float,
    val scale: Float,
) {
    /**
     * Positive depth gives 0.58; zero or negative depth gives 0.15.
     */
    val alpha: Float get() = if (depth > 0f) 0.58f else 0.15f
}
