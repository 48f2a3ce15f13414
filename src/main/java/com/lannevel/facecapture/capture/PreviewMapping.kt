/*
 * Maps a SpatialFace whose points are fractions of the source frame into fractions of a view that
 * the frame covers. It uses the larger of the two view-to-frame ratios, so the frame fills the
 * view. Points are scaled about 0.5 and then mirrored, which is on by default.
 */
package com.lannevel.facecapture.capture

import kotlin.math.max
import kotlin.math.min

internal fun SpatialFace.mapToView(
    sourceWidth: Int,
    sourceHeight: Int,
    rotation: Int,
    viewWidth: Int,
    viewHeight: Int,
    mirror: Boolean = true
): SpatialFace {
    require(sourceWidth > 0 && sourceHeight > 0 && viewWidth > 0 && viewHeight > 0)
    val quarter = ((rotation % 360) + 360) % 360
    require(quarter % 90 == 0)
    val upright = (quarter % 180) == 0
    val rotatedWidth = if (upright) sourceWidth else sourceHeight
    val rotatedHeight = if (upright) sourceHeight else sourceWidth
    val scale = maxOf(viewWidth.toFloat() / rotatedWidth, viewHeight.toFloat() / rotatedHeight)
    fun mapPoint(point: SpatialPoint): SpatialPoint {
        val cx = (point.x - 0.5f) * rotatedWidth * scale / viewWidth + 0.5f
        val cy = (point.y - 0.5f) * rotatedHeight * scale / viewHeight + 0.5f
        // Mirroring comes after scaling, so an x of 0.2 becomes 0.8.
        return SpatialPoint(if (mirror) 1f - cx else cx, cy)
    }
    val topLeft = mapPoint(SpatialPoint(bounds.left, bounds.top))
    val bottomRight = mapPoint(SpatialPoint(bounds.right, bounds.bottom))
    // Mirroring swaps left and right, hence min and max for x; y is never flipped. Landmarks that
    // are null stay null.
    return SpatialFace(
        bounds = PreviewFaceRect(min(topLeft.x, bottomRight.x), topLeft.y, max(topLeft.x, bottomRight.x), bottomRight.y),
        leftEye = leftEye?.let(::mapPoint),
        rightEye = rightEye?.let(::mapPoint),
        mouth = mouth?.let(::mapPoint)
    )
}
