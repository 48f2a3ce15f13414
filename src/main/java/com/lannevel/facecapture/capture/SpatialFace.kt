/*
 * Holds a face's bounds and optional eye and mouth positions.
 */
package com.lannevel.facecapture.capture

internal data class SpatialFace(
    val bounds: PreviewFaceRect,
    val leftEye: SpatialPoint?,
    val rightEye: SpatialPoint?,
    val mouth: SpatialPoint?,
)
