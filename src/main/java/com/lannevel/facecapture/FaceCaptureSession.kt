package com.lannevel.facecapture

/** One liveness capture: where its frames go, which actions it asks for and how frames are cut. */
data class FaceCaptureSession(
    val certifyId: String,
    val uploadUrl: String,
    val uploadToken: String,
    val actions: List<String>,
    val expiresAt: Double,
    val challengeExpiresInSeconds: Int?,
    val maxFrames: Int,
    val batchFrames: Int,
    val maxEdge: Int,
    val maxJpegBytes: Int,
    val mirrored: Boolean,
)
