/*
 * Adapts the app's capture contract to the face-capture SDK. start copies the session's fields
 * into an SDK session, launches it, and converts the SDK's result into the app's result type for
 * the caller's callback. Since this is an object, the init block runs once on first access and
 * registers a logger before any launch.
 */
package com.lannevel.porostwo.business.face.self

import androidx.fragment.app.FragmentActivity
import app.cloud.log.Reporter
import com.lannevel.facecapture.FaceCaptureLauncher
import com.lannevel.facecapture.FaceCaptureLogger
import com.lannevel.facecapture.FaceCaptureResult
import com.lannevel.facecapture.FaceCaptureSession
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.StatisticsUtils

/**
 * [SelfFaceCapture] 的默认实现。
 */
object FaceCaptureSdkCapture : SelfFaceCapture {

    /**
     * Always returns true, so callers that check availability never skip this implementation.
     */
    override val isAvailable: Boolean
        get() = true

    override fun start(
        activity: FragmentActivity,
        session: SelfFaceCaptureSession,
        callback: (SelfFaceCaptureResult) -> Unit
    ) {
        val userInfo = AccountUtil.getUserInfo()
        // mirrored follows the session's mirrored flag from the capture spec.
        val captureSession = FaceCaptureSession(
            certifyId = session.certifyId,
            uploadUrl = session.uploadUrl,
            uploadToken = session.uploadToken,
            actions = session.actions,
            expiresAt = session.expiresAt,
            challengeExpiresInSeconds = session.challengeExpiresIn,
            maxFrames = session.maxFrames,
            batchFrames = session.batchFrames,
            maxEdge = session.maxEdge,
            maxJpegBytes = session.maxJpegBytes,
            mirrored = session.mirrored
        )

        // Each SDK outcome maps one-to-one: Success becomes Done, Cancelled stays Cancelled, and
        // Failed passes its code, message and retry flag through unchanged.
        FaceCaptureLauncher.start(activity, captureSession) { r ->
            callback(
                when (r) {
                    is FaceCaptureResult.Success -> SelfFaceCaptureResult.Done
                    is FaceCaptureResult.Cancelled -> SelfFaceCaptureResult.Cancelled
                    is FaceCaptureResult.Failed -> SelfFaceCaptureResult.Failed(r.code, r.message, r.retryRequested)
                }
            )
        }
    }

    /**
     * SDK log lines go to Reporter with a "[facecapture]" prefix, and SDK events go to
     * StatisticsUtils unchanged.
     */
    init {
        FaceCaptureLauncher.setListener(object : FaceCaptureLogger {
            override fun log(msg: String) = Reporter.log("[facecapture] $msg")
            override fun event(name: String, params: Map<String, String>) =
                StatisticsUtils.trackEvent(name, params)
        })
    }
}
