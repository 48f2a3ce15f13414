/*
 * File helpers that turn null, blank or missing input into null, -1 or a no-op instead of
 * throwing. loadNinePatchDrawable keeps decoded bitmaps in a path-keyed map of soft references, so
 * their memory can be reclaimed while the key stays and the next miss reloads the bitmap.
 */
package com.lannevel.porostwo.utils

import android.graphics.Bitmap
import android.graphics.drawable.NinePatchDrawable
import com.lannevel.im.kit.util.string.MD5
import logging.logMessage
import java.io.File
import java.io.FileInputStream
import java.lang.ref.SoftReference

/**
 * Entries are never removed here. A cleared reference just forces a reload that overwrites the
 * entry.
 */
private val bitmapCache = mutableMapOf<String, SoftReference<Bitmap>>()

fun ensureDirectory(dir: File?): File? {
    if (dir == null) return null
    if (!dir.exists()) {
        // A failed mkdirs returns null, so callers must treat null as a directory that is not
        // available.
        if (!dir.mkdirs()) {
            return null
        }
    }
    return dir
}

fun getFileLength(path: String?): Long {
    if (path.isNullOrBlank()) {
        return -1L
    }
    val file = File(path)
    return if (file.exists()) file.length() else -1L
}

/** The same, called on the path. */
@JvmName("deleteFileAt")
fun String?.deleteFile() = deleteFile(this)

fun deleteFile(filePath: String?) {
    if (filePath.isNullOrBlank()) return
    deleteFile(File(filePath))
}

fun deleteFile(file: File?) {
    if (file == null) return
    if (file.exists()) file.delete()
}

fun loadNinePatchDrawable(path: String?): NinePatchDrawable? {
    if (path == null) return null
    var bitmap = bitmapCache[path]?.get()
    "ninePatchDrawable, bmpRef: ${bitmap != null}, path: $path".logMessage()
    if (bitmap == null) {
        bitmap = path.loadBitmapFromFile()
        // Only successful loads are cached, so a path that fails to load is retried on every call.
        bitmap?.let { bitmapCache[path] = SoftReference(it) }
    }
    return bitmap?.let { toNinePatchDrawable(it) }
}

fun isFileNonEmpty(file: File?): Boolean {
    return file?.exists() == true && file.length() > 0
}

fun getFileMd5(file: File?): String? {
    return file?.let { MD5.getStreamMD5(it.absolutePath) }
}

fun openInputStream(file: File?, tag: String): FileInputStream? {
    if (file == null) return null
    // A missing file and an open failure are both logged with report set and both return null, so
    // the result alone does not tell them apart.
    if (!file.exists()) {
        "File.inputStream file not exist, tag: $tag, path: ${file.absolutePath}".logMessage(report = true)
        return null
    }
    return try {
        file.inputStream()
    } catch (e: Exception) {
        "File.inputStream canRead: ${file.canRead()}, tag: $tag, path: ${file.absolutePath}, error: ${e.stackTraceToString()}"
            .logMessage(report = true)
        null
    }
}
