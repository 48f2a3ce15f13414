/*
 * Keeps a reassignable capture slot so callers can swap the implementation.
 */
package com.lannevel.porostwo.business.face.self

/**
 * 自拍采集入口，默认指向 [FaceCaptureSdkCapture]。
 */
object SelfFaceCaptureProvider {
    @JvmStatic
    var capture: SelfFaceCapture = FaceCaptureSdkCapture
}
