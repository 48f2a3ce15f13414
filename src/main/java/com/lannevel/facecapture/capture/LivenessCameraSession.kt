/*
 * Opens the first front-facing camera through the android.hardware.Camera API, sets an NV21
 * preview with a bounded size, a chosen fps range and continuous focus when offered, and wraps the
 * camera in a session that owns it until close. Preview frames cycle through a pool of three
 * callback buffers. Each frame is posted to the main executor and must be handed back through
 * recycle, which queues the buffer on the worker executor again unless the session is closed. When
 * the hardware supports it, detected faces are mapped to FaceRect and posted to main too. Both a
 * failed open and close release the camera through shutDown.
 */
package com.lannevel.facecapture.capture

import android.graphics.ImageFormat
import android.graphics.SurfaceTexture
import android.hardware.Camera
import android.os.Handler
import android.os.HandlerThread
import android.os.SystemClock
import java.util.concurrent.Executor
import kotlin.math.max

/**
 * Owns one front-camera session and keeps it alive until [close].
 *
 * Preview frames arrive in callback buffers that are handed back to the camera through [recycle].
 */
@Suppress("DEPRECATION")
internal class LivenessCameraSession private constructor(
    private val camera: Camera,
    private val worker: Executor,
    val width: Int,
    val height: Int,
    val displayOrientation: Int,
    val photoRotation: Int,
    private val openMs: Long,
    private val configureMs: Long,
) : AutoCloseable {
    /**
     * Set once by close and checked by recycle and by both camera callbacks, so that buffers and
     * results stop flowing after release.
     */
    private var closed = false

    /**
     * Becomes true only when the hardware reports face support but starting face detection threw.
     * Otherwise it stays false.
     */
    private var paused = false

    val isPaused: Boolean get() = paused

    /**
     * Every frame's buffer must come back here. If it doesn't, the camera runs out of its three
     * buffers and preview callbacks stop arriving.
     */
    fun recycle(bytes: ByteArray) {
        worker.execute { bytes.addCallbackBufferIfOpen() }
    }

    override fun close() {
        if (closed) return
        // The flag is set before the teardown, so a second close returns at once.
        closed = true
        camera.shutDown()
    }
    private fun ByteArray.addCallbackBufferIfOpen() {
        if (closed) return
        // Any error from addCallbackBuffer is swallowed, so a late recycle never throws on the
        // worker.
        runCatching { camera.addCallbackBuffer(this) }
    }

    companion object {
        /**
         * One HandlerThread is shared by every session. It starts only on the first command posted
         * through the executor.
         */
        private val handler = lazy {
            val thread = HandlerThread("LivenessCamera").apply { start() }
            Handler(thread.looper)
        }
        private val handlerExecutor = Executor { command -> handler.value.post(command) }
        val executor: Executor get() = handlerExecutor

        fun open(
            texture: SurfaceTexture,
            defaultDisplayRotation: Int,
            worker: Executor,
            main: Executor,
            onFrame: (CameraFrame, LivenessCameraSession) -> Unit,
            onFaces: (List<FaceRect>, LivenessCameraSession) -> Unit,
        ): LivenessCameraSession {
            // openMs covers only the camera search and Camera.open. configureMs runs from the end
            // of open to the building of the session.
            val openStart = SystemClock.elapsedRealtime()
            val info = Camera.CameraInfo()
            var frontCameraId = -1
            for (cameraId in 0 until Camera.getNumberOfCameras()) {
                Camera.getCameraInfo(cameraId, info)
                if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    frontCameraId = cameraId
                    break
                }
            }
            check(frontCameraId >= 0) { "No front camera" }
            val camera = Camera.open(frontCameraId) ?: error("Camera open failed")
            val openEnd = SystemClock.elapsedRealtime()
            try {
                if (info.canDisableShutterSound) {
                    runCatching { camera.enableShutterSound(false) }
                }
                // Worked example: sensor orientation 270 with rotation 0 gives (360 - 270) % 360 =
                // 90. With rotation 90 it gives (360 - 0) % 360 = 0.
                val displayOrientation = (360 - (info.orientation + defaultDisplayRotation) % 360) % 360
                camera.setDisplayOrientation(displayOrientation)
                val parameters = camera.parameters
                // A null pick throws, and the catch below then releases the camera.
                val selectedPreview = PreviewSizePicker.pickBestSize(
                    parameters.supportedPreviewSizes.orEmpty().map { it.width to it.height },
                ) ?: error("No bounded camera preview")
                parameters.setPreviewSize(selectedPreview.first, selectedPreview.second)
                parameters.previewFormat = ImageFormat.NV21
                // Entries that are not exactly a pair are dropped. A null selection leaves the
                // driver's default range.
                val fpsRanges = parameters.supportedPreviewFpsRange?.mapNotNull {
                    if (it.size == 2) it[0] to it[1] else null
                }.orEmpty()
                RangeSelector.selectBestRange(fpsRanges)?.let { (min, max) ->
                    parameters.setPreviewFpsRange(min, max)
                }
                if (parameters.supportedFocusModes?.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE) == true) {
                    parameters.focusMode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE
                }
                camera.parameters = parameters

                // The parameters are read again because the driver may have adjusted them. A
                // format other than NV21, or a longest side over 1280, fails the check and aborts
                // the open.
                val actual = camera.parameters
                val width = actual.previewSize.width
                val height = actual.previewSize.height
                check(actual.previewFormat == ImageFormat.NV21 && max(width, height) <= 1280)
                val session = LivenessCameraSession(
                    camera = camera,
                    worker = worker,
                    width = width,
                    height = height,
                    displayOrientation = displayOrientation,
                    photoRotation = PreviewSizePicker.combineRotation(info.orientation, defaultDisplayRotation),
                    openMs = openEnd - openStart,
                    configureMs = SystemClock.elapsedRealtime() - openEnd,
                )
                camera.setPreviewTexture(texture)
                // A null buffer, or a frame that arrives after close, is dropped without being
                // forwarded.
                camera.setPreviewCallbackWithBuffer { data, _ ->
                    if (data == null || session.closed) return@setPreviewCallbackWithBuffer
                    val frame = CameraFrame(
                        data = data,
                        elapsedAt = SystemClock.elapsedRealtime(),
                        capturedAt = System.currentTimeMillis(),
                        recycle = session::recycle,
                    )
                    main.execute { onFrame(frame, session) }
                }
                // NV21 takes 1.5 bytes per pixel, so 1280x720 gives buffers of 1,382,400 bytes.
                repeat(3) { camera.addCallbackBuffer(ByteArray(width * height * 3 / 2)) }
                camera.startPreview()
                if (parameters.maxNumDetectedFaces > 0) {
                    // A failure while starting face detection is caught and shows up as isPaused
                    // instead of failing the open.
                    val started = runCatching {
                        camera.setFaceDetectionListener { faces, _ ->
                            val mapped = (faces ?: emptyArray()).map {
                                FaceRect(it.rect.left, it.rect.top, it.rect.right, it.rect.bottom)
                            }
                            if (!session.closed) main.execute { onFaces(mapped, session) }
                        }
                        camera.startFaceDetection()
                        true
                    }.getOrDefault(false)
                    session.paused = !started
                }
                return session
            } catch (e: Exception) {
                // Any exception after Camera.open releases the device before it is rethrown.
                camera.shutDown()
                throw e
            }
        }

        /**
         * Each step has its own runCatching, so one failing call cannot skip the release that
         * follows.
         */
        private fun Camera.shutDown() {
            runCatching { setFaceDetectionListener(null) }
            runCatching { setPreviewCallbackWithBuffer(null) }
            runCatching { stopFaceDetection() }
            runCatching { stopPreview() }
            runCatching { release() }
        }
    }
}
