/*
 * Resolves a picked LocalMedia to a readable, nonempty local file path. It prefers the cut,
 * compressed and Android Q copies, then falls back to the original path or realPath. As a last
 * resort it streams the source, which may be a content URI, into cacheDir/picker_fallback. Each
 * failure is reported through Reporter and returns null. lastPath suppresses repeated reports of
 * the same original-path fallback.
 */
package com.lannevel.porostwo.utils

import android.net.Uri
import android.os.Build
import android.text.TextUtils
import app.utils.AppContextHolder
import com.luck.picture.lib.entity.LocalMedia
import app.cloud.log.Reporter
import java.io.File
import java.io.FileInputStream

object LocalMediaPathHelper {

    /**
     * Holds the original path most recently reported by setLastPath. It is volatile so that writes
     * are visible across threads.
     */
    @Volatile
    private var lastPath: String? = null

    private fun setLastPath(path: String, log: String) {
        // A report is made only when the path differs from the previous one, so resolving the same
        // media repeatedly logs once.
        if (path == lastPath) return
        lastPath = path
        Reporter.log(log, true)
    }

    /**
     * 依次尝试 cutPath、compressPath、androidQToPath，再尝试 path、realPath，
     * 都不可读时把源图复制到缓存目录并返回其路径。
     */
    @JvmStatic
    fun getAvailablePath(media: LocalMedia?): String? {
        if (media == null) return null
        // Edited and compressed copies take precedence over the untouched original.
        for (candidate in listOf(media.cutPath, media.compressPath, media.androidQToPath)) {
            if (isReadableLocalFile(candidate)) return candidate
        }
        for (candidate in listOf(media.path, media.realPath)) {
            if (isReadableLocalFile(candidate)) {
                // The fallback to the original path is logged only on SDK levels above P.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    setLastPath(
                        candidate,
                        "LocalMediaPathHelper 沙盒图不可用，改用原图: $candidate, androidQToPath=${media.androidQToPath}",
                    )
                }
                return candidate
            }
        }
        return copyToCache(media)
    }

    // 仅接受本地文件路径：存在、是文件、可读且非空。
    private fun isReadableLocalFile(path: String?): Boolean {
        // Content URIs and any path starting with "http" are rejected here. Content URIs can still
        // succeed later through copyToCache.
        if (path.isNullOrEmpty() || path.startsWith("content://") || path.startsWith("http")) return false
        // Exceptions thrown while probing the file count as unreadable.
        return runCatching {
            val f = File(path)
            f.exists() && f.isFile && f.canRead() && f.length() > 0
        }.getOrDefault(false)
    }

    private fun logFailure(media: LocalMedia, reason: String): String? {
        Reporter.log("LocalMediaPathHelper 取图片路径失败: $reason, path=${media.path}, androidQToPath=${media.androidQToPath}, realPath=${media.realPath}, mime=${media.mimeType}", true)
        return null
    }

    // 兜底：把源图复制到内部缓存目录 picker_fallback 并返回其路径。
    private fun copyToCache(media: LocalMedia): String? {
        // The source is the first nonempty value among path, realPath and originalPath, and it is
        // not checked for readability.
        val source = listOf(media.path, media.realPath, media.originalPath)
            .firstOrNull { !it.isNullOrEmpty() }
            ?: return logFailure(media, "no source path")
        return runCatching {
            // runCatching is inline, so these returns leave copyToCache directly with null.
            val context = AppContextHolder.getContext() ?: return logFailure(media, "no context")
            val dir = File(context.cacheDir, "picker_fallback").apply {
                // A plain file named picker_fallback is deleted so that the directory can be
                // created.
                if (exists() && !isDirectory) delete()
                if (!exists() && !mkdirs()) return logFailure(media, "mkdirs failed")
            }
            val targetFile = File(dir, buildFileName(media, source))
            // The name depends only on the source and the size, so a nonempty earlier copy of the
            // same media is reused without copying again.
            if (targetFile.exists() && targetFile.length() > 0) return targetFile.absolutePath

            // 本地文件上限 50MB。
            val read = if (source.startsWith("content://")) {
                context.contentResolver.openInputStream(Uri.parse(source))
            } else {
                File(source).let { f ->
                    if (!f.exists() || f.length() > 50 * 1024 * 1024) return logFailure(media, "source unusable, len=${f.length()}")
                    FileInputStream(f)
                }
            } ?: return logFailure(media, "open input stream failed")

            // Copying into a .tmp file and then renaming keeps a partial copy away from the target
            // name that the reuse check trusts.
            val tempFile = File(dir, "${targetFile.name}.tmp")
            try {
                read.use { input -> tempFile.outputStream().use { output -> input.copyTo(output) } }
                when {
                    tempFile.length() <= 0 -> logFailure(media, "copied empty file")
                    tempFile.renameTo(targetFile) -> {
                        Reporter.log("LocalMediaPathHelper 外部目录不可用，已回退内部存储: ${targetFile.absolutePath}", true)
                        targetFile.absolutePath
                    }
                    else -> logFailure(media, "rename temp file failed")
                }
            } finally {
                // After a successful rename the temp file is already gone, so this delete only
                // removes leftovers.
                tempFile.delete()
            }
        }.getOrElse { logFailure(media, "copy exception: ${it.message}") }
    }

    private fun buildFileName(media: LocalMedia, source: String): String {
        // 取文件名或源路径中首个 1-5 位后缀，其次取 mime 子类型，都取不到就用 jpg。
        val extension = listOf(media.fileName, source)
            .asSequence()
            .filter { !TextUtils.isEmpty(it) }
            .map { it!!.substringAfterLast('.', "") }
            .firstOrNull { it.isNotEmpty() && it.length <= 5 }
            ?: media.mimeType?.substringAfterLast('/', "")?.takeIf { it.isNotEmpty() && it.length <= 5 }
            ?: "jpg"
        // The source hash may be negative. For example, hash 12345 and size 2048 give
        // IMG_12345_2048.png.
        return "IMG_${source.hashCode()}_${media.size}.${extension}"
    }
}
