package com.lannevel.porostwo.business.face.self

import com.google.gson.annotations.SerializedName

/**
 * 对外由 [toSession] 组装为 [SelfFaceCaptureSession]；`frame_upload.expires_at` 存在时覆盖顶层同名字段。
 */
data class SelfFaceCreateBean(
    @SerializedName("certify_id")
    var certifyId: String? = null,
    @SerializedName("expires_at")
    var expiresAt: Double? = null,
    var state: SelfFaceState? = null,
    var capture: SelfFaceCaptureSpec? = null,
    @SerializedName("frame_upload")
    var frameUpload: SelfFaceFrameUpload? = null
) : SelfFaceBaseBean() {

    /**
     * 组装对外的 [SelfFaceCaptureSession]。缺关键字段时返回 null。
     */
    fun toSession(): SelfFaceCaptureSession? {
        // Returns null when any of certifyId, frameUpload, state, a non-empty action list, the
        // upload url or the token is missing; only capture may be absent.
        val certifyId = certifyId ?: return null
        val frameUpload = frameUpload ?: return null
        // An absent capture spec becomes an empty one, so every capture field takes its default
        // below.
        val capture = capture ?: SelfFaceCaptureSpec()
        val state = state ?: return null
        // An empty list counts as absent, so actions = [] also returns null.
        val actions = state.actions?.takeIf { it.isNotEmpty() } ?: return null
        val framesUrl = frameUpload.url ?: return null
        val token = frameUpload.token ?: return null
        // Expiry order is frame_upload.expires_at, then top-level expires_at, then 0.0; with 100.0
        // and 90.0 the result is 100.0.
        val sessionExpiresAt = frameUpload.expiresAt ?: expiresAt ?: 0.0
        // Null capture fields get fixed defaults, such as fps 16 and batchFrames 4; prompt and
        // expiresIn pass through and may be null.
        return SelfFaceCaptureSession(
            certifyId = certifyId,
            uploadUrl = framesUrl,
            uploadToken = token,
            expiresAt = sessionExpiresAt,
            fps = capture.fps ?: 16,
            maxFrames = capture.maxFrames ?: 120,
            batchFrames = capture.batchFrames ?: 4,
            maxEdge = capture.maxEdge ?: 640,
            maxJpegBytes = capture.maxJpegBytes ?: 262128,
            mirrored = capture.mirrored ?: false,
            firstPrompt = state.prompt,
            actions = actions,
            challengeExpiresIn = state.expiresIn
        )
    }
}
