/*
 * Computes the per-axis scale that makes a camera frame cover a view fully, stretching the axis
 * that overflows.
 */
package com.lannevel.facecapture.capture

data class PreviewScale(
    val x: Float,
    val y: Float
) {
    companion object {
        fun fitToView(
            width: Int,
            height: Int,
            rotation: Int,
            viewWidth: Int,
            viewHeight: Int
        ): PreviewScale {
            // Any size that is zero or negative gives an identity scale instead of dividing by
            // zero.
            if (width <= 0 || height <= 0 || viewWidth <= 0 || viewHeight <= 0) {
                return PreviewScale(1f, 1f)
            }
            // Rotations of 90 or 270 swap the sides, so 640x480 at 90 becomes 480x640.
            val frameWidth = if (rotation % 180 == 0) width.toFloat() else height.toFloat()
            val frameHeight = if (rotation % 180 == 0) height.toFloat() else width.toFloat()
            val frameAspect = frameWidth / frameHeight
            val viewAspect = viewWidth.toFloat() / viewHeight.toFloat()
            // A 480x640 frame (aspect 0.75) in a 1080x1920 view (0.5625) is wider than the view,
            // so x = 0.75 / 0.5625 ≈ 1.33 and y = 1.
            return if (frameAspect > viewAspect) {
                PreviewScale(frameAspect / viewAspect, 1f)
            } else PreviewScale(1f, viewAspect / frameAspect)
        }
    }
}
