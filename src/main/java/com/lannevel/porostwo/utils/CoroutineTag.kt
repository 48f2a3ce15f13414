package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface

/** Image helpers of the self face verification's ID-card photos. */
object CoroutineTag {

    /** [bitmap] turned upright by the EXIF orientation of the file at [path] (itself when none). */
    fun correctOrientation(bitmap: Bitmap, path: String): Bitmap {
        val degrees = try {
            when (ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> 90f
                ExifInterface.ORIENTATION_ROTATE_180 -> 180f
                ExifInterface.ORIENTATION_ROTATE_270 -> 270f
                else -> 0f
            }
        } catch (e: Exception) {
            0f
        }
        if (degrees == 0f) return bitmap
        val matrix = Matrix().apply { postRotate(degrees) }
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }
}
