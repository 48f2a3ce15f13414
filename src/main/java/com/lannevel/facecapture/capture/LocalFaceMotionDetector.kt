/*
 * Runs ML Kit face detection on NV21 camera frames and turns the first face found into a
 * FaceSample with head pitch and yaw, averaged eye openness, a mouth-open ratio and frame-relative
 * positions for the box, eyes and mouth. Frames are skipped while a detection is running or when
 * they come less than 60 ms after the last accepted one. The first failure, synchronous or
 * asynchronous, marks the detector failed, reports null and calls onFailure, and every later frame
 * is then ignored. After close, pending results are dropped without callbacks.
 */
package com.lannevel.facecapture.capture

import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.face.FaceLandmark

internal class LocalFaceMotionDetector : AutoCloseable {
    private val detector = FaceDetection.getClient(
        FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_FAST)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .build(),
    )
    @Volatile
    private var closed = false
    /**
     * Set before detection and cleared by the complete listener or the catch blocks, so frames
     * arriving meanwhile are dropped.
     */
    private var inFlight = false
    /**
     * Never reset; once set, processFrame returns immediately for the rest of this instance's
     * life.
     */
    private var failed = false
    /**
     * Long.MIN_VALUE marks that no frame has been accepted yet, so the first frame skips the
     * spacing check.
     */
    private var lastFrameTime = Long.MIN_VALUE

    fun processFrame(
        nv21: ByteArray,
        width: Int,
        height: Int,
        rotationDegrees: Int,
        timestampMs: Long,
        onFailure: () -> Unit,
        result: (FaceSample?) -> Unit,
    ) {
        // Spacing is measured from the last accepted frame: frames at 1000 and 1060 ms are taken,
        // while one at 1050 ms would be skipped.
        if (closed || failed || inFlight || (lastFrameTime != Long.MIN_VALUE && timestampMs - lastFrameTime < 60L)) return
        inFlight = true
        lastFrameTime = timestampMs
        try {
            // Copy the frame before the asynchronous detection.
            val frameData = nv21.copyOf(nv21.size)
            val image = InputImage.fromByteArray(
                frameData,
                width,
                height,
                rotationDegrees,
                InputImage.IMAGE_FORMAT_NV21,
            )
            detector.process(image)
                .addOnSuccessListener { faces ->
                    if (closed) return@addOnSuccessListener
                    // Only the first face is used; no face gives a null result.
                    val face = faces.firstOrNull()
                    if (face == null) {
                        result(null)
                        return@addOnSuccessListener
                    }
                    val mouthLeft = face.getLandmark(FaceLandmark.MOUTH_LEFT)?.position
                    val mouthRight = face.getLandmark(FaceLandmark.MOUTH_RIGHT)?.position
                    val mouthBottom = face.getLandmark(FaceLandmark.MOUTH_BOTTOM)?.position
                    // Mouth width is the corner-to-corner distance, or 0 when either corner is
                    // missing.
                    val mouthWidth = if (mouthLeft != null && mouthRight != null) {
                        kotlin.math.hypot(mouthLeft.x - mouthRight.x, mouthLeft.y - mouthRight.y).toFloat()
                    } else {
                        0f
                    }
                    // Ratio of the distance from the corners' midpoint to the bottom landmark over
                    // mouth width; corners (100,200) and (140,200) with bottom (120,215) give 15 /
                    // 40 = 0.375. Widths of 1 or less give null and avoid dividing by near zero.
                    val mouthOpenRatio = if (mouthLeft != null && mouthRight != null && mouthBottom != null && mouthWidth > 1f) {
                        val mouthMidX = (mouthLeft.x + mouthRight.x) / 2f
                        val mouthMidY = (mouthLeft.y + mouthRight.y) / 2f
                        kotlin.math.hypot(mouthBottom.x - mouthMidX, mouthBottom.y - mouthMidY) / mouthWidth
                    } else {
                        null
                    }
                    val leftEyeOpen = face.leftEyeOpenProbability
                    val rightEyeOpen = face.rightEyeOpenProbability
                    // For 90 or 270 degrees the normalizing sizes swap, so a 640x480 frame at 90
                    // degrees is treated as 480 wide and 640 tall.
                    val frameWidth = if (rotationDegrees % 180 == 0) width.toFloat() else height.toFloat()
                    val frameHeight = if (rotationDegrees % 180 == 0) height.toFloat() else width.toFloat()
                    val bounds = face.boundingBox
                    // Box edges and landmarks are divided by the frame size, giving fractions of
                    // the width and height.
                    val spatial = SpatialFace(
                        bounds = PreviewFaceRect(
                            bounds.left / frameWidth,
                            bounds.top / frameHeight,
                            bounds.right / frameWidth,
                            bounds.bottom / frameHeight,
                        ),
                        leftEye = face.getLandmark(FaceLandmark.LEFT_EYE).toSpatialPoint(frameWidth, frameHeight),
                        rightEye = face.getLandmark(FaceLandmark.RIGHT_EYE).toSpatialPoint(frameWidth, frameHeight),
                        mouth = if (mouthLeft != null && mouthRight != null && mouthBottom != null) {
                            // Mouth x is the corners' midpoint; y lies halfway between that
                            // midpoint and the bottom landmark.
                            SpatialPoint(
                                x = (((mouthLeft.x + mouthRight.x) / 2f) / frameWidth),
                                y = ((((mouthLeft.y + mouthRight.y) / 2f) + mouthBottom.y) / 2f) / frameHeight,
                            )
                        } else {
                            null
                        },
                    )
                    result(
                        FaceSample(
                            pitch = face.headEulerAngleX,
                            yaw = face.headEulerAngleY,
                            eyesOpen = if (leftEyeOpen != null && rightEyeOpen != null) (leftEyeOpen + rightEyeOpen) / 2f else null,
                            mouthRatio = mouthOpenRatio,
                            face = spatial,
                        ),
                    )
                }
                .addOnFailureListener {
                    // An asynchronous failure also marks the detector failed, and callbacks run
                    // only while it is still open.
                    failed = true
                    if (!closed) {
                        result(null)
                        onFailure()
                    }
                }
                .addOnCompleteListener {
                    // Runs after success or failure, so the next frame can be taken.
                    inFlight = false
                }
        } catch (_: Exception) {
            // Synchronous failures while building the image or starting detection are handled like
            // asynchronous ones.
            inFlight = false
            failed = true
            if (!closed) {
                result(null)
                onFailure()
            }
        } catch (_: LinkageError) {
            // LinkageError, such as NoClassDefFoundError when library classes cannot load, is not
            // an Exception, so it is caught separately and handled alike.
            inFlight = false
            failed = true
            if (!closed) {
                result(null)
                onFailure()
            }
        }
    }

    override fun close() {
        // Set before closing the detector so that listeners still pending see it and skip their
        // callbacks.
        closed = true
        detector.close()
    }

    /**
     * A missing landmark gives null; otherwise the position is divided by the frame's width and
     * height.
     */
    private fun com.google.mlkit.vision.face.FaceLandmark?.toSpatialPoint(width: Float, height: Float): SpatialPoint? {
        val point = this?.position ?: return null
        return SpatialPoint(point.x / width, point.y / height)
    }
}
