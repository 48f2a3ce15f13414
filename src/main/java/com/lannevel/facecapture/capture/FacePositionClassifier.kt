/*
 * Sorts the faces found in a camera frame into a FacePosition. classify rejects zero or several
 * faces. It then maps the one face box through mapRectToView into view fractions, where 0.5 is the
 * view centre. Last, it checks the box's size and how far its edges reach from that centre.
 */
package com.lannevel.facecapture.capture

import kotlin.math.hypot

internal object FacePositionClassifier {
    fun classify(
        faces: List<FaceRect>,
        width: Int,
        height: Int,
        rotation: Int,
        mirror: Boolean,
        viewWidth: Int,
        viewHeight: Int
    ): FacePosition {
        if (faces.isEmpty()) return FacePosition.NO_FACE
        if (faces.size > 1) return FacePosition.MULTIPLE_FACES
        val mapped = mapRectToView(
            faces.first(),
            width,
            height,
            rotation,
            mirror,
            viewWidth,
            viewHeight
        )
        // Sizes are fractions of the view: a box narrower than 0.16 of the view width, or with no
        // height, counts as too far; the too-close check follows.
        if (mapped.right - mapped.left < 0.16f || mapped.bottom - mapped.top <= 0f) return FacePosition.TOO_FAR
        if (mapped.right - mapped.left > 0.85f || mapped.bottom - mapped.top > 0.95f) return FacePosition.TOO_CLOSE
        // Takes the distance from the view centre to the midpoint of each edge; a left edge at
        // 0.01 with centreY 0.5 gives 0.49, above 0.48, so OUTSIDE.
        val maximumCenterDistance = maxOf(
            distance(mapped.left - 0.5f, mapped.centerY - 0.5f),
            distance(mapped.right - 0.5f, mapped.centerY - 0.5f),
            distance(mapped.centerX - 0.5f, mapped.top - 0.5f),
            distance(mapped.centerX - 0.5f, mapped.bottom - 0.5f)
        )
        return if (maximumCenterDistance > 0.48f) FacePosition.OUTSIDE else FacePosition.READY
    }

    fun mapRectToView(
        rect: FaceRect,
        width: Int,
        height: Int,
        rotation: Int,
        mirror: Boolean,
        viewWidth: Int,
        viewHeight: Int
    ): PreviewFaceRect {
        // Throws IllegalArgumentException for any non-positive size.
        require(width > 0 && height > 0 && viewWidth > 0 && viewHeight > 0)
        // Folds negative turns too, so -90 becomes 270.
        val quarter = ((rotation % 360) + 360) % 360
        require(quarter % 90 == 0)
        val upright = (quarter % 180) == 0
        val rotatedWidth = if (upright) width.toFloat() else height.toFloat()
        val rotatedHeight = if (upright) height.toFloat() else width.toFloat()
        // Uses a cover scale: a 640x480 frame at 90 becomes 480x640, and on a 1080x1920 view gets
        // max(2.25, 3) = 3, so the sides are cropped.
        val scale = maxOf(viewWidth / rotatedWidth, viewHeight / rotatedHeight)
        val corners = listOf(
            rect.left to rect.top,
            rect.right to rect.top,
            rect.left to rect.bottom,
            rect.right to rect.bottom
        ).map { (xThousandth, yThousandth) ->
            val unmirrored = xThousandth / 2000f * if (mirror) -1f else 1f
            val vertical = yThousandth / 2000f
            // Turns the centred point by the quarter, so at 90 the point (0.5, 0) becomes (0,
            // 0.5).
            val rotated = when (quarter) {
                90 -> -vertical to unmirrored
                180 -> -unmirrored to -vertical
                270 -> vertical to -unmirrored
                else -> unmirrored to vertical
            }
            val cameraX = rotated.first * rotatedWidth
            val cameraY = rotated.second * rotatedHeight
            val viewX = cameraX * scale
            val viewY = cameraY * scale
            (viewX / viewWidth + 0.5f) to (viewY / viewHeight + 0.5f)
        }
        // Rotation and mirroring can change which corner lies leftmost or topmost, so the box is
        // rebuilt from the minimum and maximum of all four corners.
        return PreviewFaceRect(
            corners.minOf { it.first },
            corners.minOf { it.second },
            corners.maxOf { it.first },
            corners.maxOf { it.second }
        )
    }

    private fun distance(x: Float, y: Float): Float =
        hypot(x, y)
}
