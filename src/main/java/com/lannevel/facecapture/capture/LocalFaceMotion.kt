package com.lannevel.facecapture.capture

/**
 * eyesOpen and mouthRatio may be null, so readers must handle their absence.
 */
internal data class LocalFaceMotion(
    val pitch: Float,
    val yaw: Float,
    val eyesOpen: Float?,
    val mouthRatio: Float?,
    val face: SpatialFace? = null,
)

/** The name the face tracker and the detector use for it. */
internal typealias FaceSample = LocalFaceMotion
