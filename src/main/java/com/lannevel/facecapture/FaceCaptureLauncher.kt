// Stand-in for the capture module's entry: the module's capture page (the camera screen that
// FcCaptureActivityBinding lays out) is not part of this source, and the camera is a device. A
// start checks the session and the camera and ends with Failed, which the caller shows as a
// failed verification.
package com.lannevel.facecapture

import android.content.pm.PackageManager
import androidx.fragment.app.FragmentActivity

object FaceCaptureLauncher {
    private var logger: FaceCaptureLogger? = null

    fun setListener(listener: FaceCaptureLogger?) {
        logger = listener
    }

    fun start(activity: FragmentActivity, session: FaceCaptureSession, callback: (FaceCaptureResult) -> Unit) {
        logger?.log("start certifyId=${session.certifyId} actions=${session.actions}")
        val result = when {
            session.actions.isEmpty() || session.uploadUrl.isEmpty() ->
                FaceCaptureResult.Failed("bad_session", "采集参数缺失")
            !activity.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY) ->
                FaceCaptureResult.Failed("no_camera", "未检测到摄像头")
            else -> FaceCaptureResult.Failed("capture_unavailable", "暂不支持人脸采集")
        }
        logger?.event("facecapture_result", mapOf("certify_id" to session.certifyId, "code" to result.code))
        callback(result)
    }
}
