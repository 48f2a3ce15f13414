/*
 * isValid is true only for an existing, non-empty file, and deleteFile ignores null and missing
 * files.
 */
package app.utils

import android.graphics.Bitmap
import java.io.File
import java.lang.ref.SoftReference

fun File?.isValid(): Boolean {
    return this != null && exists() && length() > 0L
}

fun deleteFile(file: File?) {
    if (file == null) return
    if (file.exists()) {
        file.delete()
    }
}

/**
 * 缓存
 */
private val bitmapCache = mutableMapOf<String, SoftReference<Bitmap>>()
