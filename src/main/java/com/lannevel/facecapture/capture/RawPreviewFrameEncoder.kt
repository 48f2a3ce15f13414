package com.lannevel.facecapture.capture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import java.io.ByteArrayOutputStream
import kotlin.math.max
import kotlin.math.min

/**
 * Encodes one upright JPEG from an NV21 frame.
 *
 * Source frames are bounded to 1280px before JPEG conversion; the result is rotated and scaled
 * to at most 640px. Quality steps down only until the output fits 262128 bytes. A busy encoder
 * returns null so preview throughput can't grow an unbounded queue.
 */
object RawPreviewFrameEncoder {
    private val runner = ExclusiveRunner()

    fun encode(nv21: ByteArray, width: Int, height: Int, rotationDegrees: Int): ByteArray? =
        runner.run { encodeFrame(nv21, width, height, rotationDegrees) }

    private fun encodeFrame(nv21: ByteArray, width: Int, height: Int, rotationDegrees: Int): ByteArray {
        // Even sizes are required because NV21 chroma is subsampled two by two.
        require(width > 0 && height > 0 && max(width, height) <= 1280); require(width % 2 == 0 && height % 2 == 0)
        // NV21 holds full luma plus half as much chroma: 640x480 needs 460800 bytes.
        require(nv21.size >= width * height * 3 / 2); require(rotationDegrees in listOf(0, 90, 180, 270))
        val yuv = ByteArrayOutputStream()
        // The quality-95 JPEG only exists so BitmapFactory can decode the frame into a Bitmap.
        check(YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(Rect(0, 0, width, height), 95, yuv))
        val bytes = yuv.toByteArray()
        val source = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: throw IllegalStateException("Invalid camera frame")
        // createBitmap may return source itself, so finally recycles preview only when it is a
        // distinct object.
        var preview: Bitmap? = null
        try {
            // Example: 1280x720 gives 0.5, so the longest side is 640. Smaller frames are never
            // upscaled.
            val scale = min(1f, 640f / max(width, height))
            val scaled = Bitmap.createBitmap(source, 0, 0, source.width, source.height, Matrix().apply { postRotate(rotationDegrees.toFloat()); postScale(scale, scale) }, true)
            preview = scaled
            // The first quality that fits wins; if even 35 is too large, encoding throws.
            val size = listOf(85, 75, 65, 50, 35).firstNotNullOfOrNull { quality ->
                ByteArrayOutputStream().also { out -> check(scaled.compress(Bitmap.CompressFormat.JPEG, quality, out)) }.takeIf { it.size() <= 262_128 }?.toByteArray()
            } ?: throw IllegalStateException("Camera frame exceeds limit")
            return size
        } finally { if (preview !== source && preview != null) preview.recycle(); source.recycle() }
    }
}
