/*
 * A face box in preview coordinates, with its center taken as the midpoint of its opposite edges.
 */
package com.lannevel.facecapture.capture

data class PreviewFaceRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
) {
    val centerX get() = (left + right) / 2f
    val centerY get() = (top + bottom) / 2f
}
