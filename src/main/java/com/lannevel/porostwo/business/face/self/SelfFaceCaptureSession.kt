package com.lannevel.porostwo.business.face.self

/** 自拍采集会话参数 */
data class SelfFaceCaptureSession(
    val certifyId: String,
    val uploadUrl: String,
    val uploadToken: String,
    val expiresAt: Double,
    val fps: Int,
    val maxFrames: Int,
    val batchFrames: Int,
    val maxEdge: Int,
    val maxJpegBytes: Int,
    val mirrored: Boolean,
    val firstPrompt: String?,
    val actions: List<String>,
    val challengeExpiresIn: Int?,
)
