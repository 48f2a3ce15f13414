/*
 * Reports, once and lazily, whether the ML Kit face detection and Task classes can load.
 */
package com.lannevel.facecapture.capture

internal object LocalFaceDetectorAvailability {
    val isAvailable: Boolean by lazy {
        runCatching {
            Class.forName("com.google.mlkit.vision.face.FaceDetection")
            Class.forName("com.google.android.gms.tasks.Task")
        }.isSuccess
    }
}
