/*
 * One guidance frame: a cue plus optional action, face, amount, direction flag and action index.
 */
package com.lannevel.facecapture.capture

internal data class SpatialGuidanceFrame(
    val cue: SpatialCue,
    val action: String? = null,
    val amount: Float = 0f,
    val wrongDirection: Boolean = false,
    val face: SpatialFace? = null,
    val actionIndex: Int = 0,
)
