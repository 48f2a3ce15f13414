/*
 * Extracts zip archives into a destination folder and remembers, per archive name, the path of one
 * extracted file. Later calls use that path to check whether the contents are still on disk. The
 * name-to-path map is loaded lazily from a JSON string kept in MmkvUtil under zip_downloaded_key,
 * and the whole map is written back after each new record. unzipFile streams the entries one by
 * one, can reshape bare file names into folders, skips metadata and any entry outside the
 * destination, and then deletes the archive.
 */
package com.lannevel.porostwo.utils

import app.utils.GsonUtils
import app.utils.LogUtils2
import com.blankj.utilcode.util.FileUtils
import com.google.gson.reflect.TypeToken
import com.lannevel.porostwo.utils.config.RemoteConfigManager
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.util.concurrent.ConcurrentHashMap
import java.util.zip.ZipEntry
import java.util.zip.ZipInputStream
import kotlin.text.substringBeforeLast

object ZipArchiveUtil {
    /**
     * Loaded on first access; a null parse result becomes a new empty map. The map allows
     * concurrent reads and writes, and unzipFile pairs each put with a save inside a lock on this
     * object.
     */
    @get:JvmName("downloadedZipCacheValue")
    private val downloadedZipCache by lazy { loadDownloadedZipMap() }

    private fun getDownloadedZipCache(): ConcurrentHashMap<String, String> {
        return downloadedZipCache
    }

    private fun loadDownloadedZipMap(): ConcurrentHashMap<String, String> {
        return GsonUtils.fromJsonType(
            MmkvUtil.decodeString("zip_downloaded_key", ""),
            object : TypeToken<ConcurrentHashMap<String, String>>() {})
            ?: ConcurrentHashMap()
    }

    /**
     * Compares canonical paths, so .. segments and links are resolved first. For example, base
     * /data/out and entry ../x resolve to /data/x, which is rejected. Appending the separator
     * keeps /data/outer/a from passing as inside /data/out.
     */
    private fun isInsideDir(baseDir: File, target: File): Boolean {
        val basePath = baseDir.canonicalPath
        val targetPath = target.canonicalPath
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        return targetPath == basePath || targetPath.startsWith(prefix)
    }

    /**
     * Matches anywhere in the name, so any file below a __MACOSX folder is skipped too.
     */
    private fun isValidZipEntry(entryName: String): Boolean {
        if (entryName.contains(".DS_Store")) return false
        if (entryName.contains("__MACOSX")) return false
        return true
    }

    // A bare file entry (no folder, with an extension) is moved into a folder derived from its name.
    private fun normalizeEntryPath(entryName: String?): String {
        if (entryName.isNullOrEmpty()) {
            return entryName ?: ""
        }
        // For example, fire.png becomes fire/fire.png and a.b.png becomes a.b/a.b.png.
        // anim/fire.png and a name with no dot are kept as they are.
        return if (!entryName.contains("/") && entryName.contains(".")) {
            entryName.substringBeforeLast(".") + "/" + entryName
        } else {
            entryName
        }
    }

    fun unzip(
        archive: String,
        destinationDir: String,
        isSplit: Boolean = false
    ): Boolean {
        return unzipFile(
            File(archive),
            File(destinationDir),
            isSplit
        )
    }

    /**
     * fileName is the archive name without its extension. The result is true when a path was
     * recorded for it and that file exists now. Deleting the extracted files makes it false again
     * without touching the map.
     */
    fun isExtracted(fileName: String): Boolean {
        return File(getDownloadedZipCache()[fileName] ?: "").exists()
    }

    fun saveDownloadedZipMap() {
        MmkvUtil.encode(
            "zip_downloaded_key",
            GsonUtils.toJson(getDownloadedZipCache())
        )
    }

    /**
     * Returns false if the archive is missing, and the archive is not deleted in that case.
     * Otherwise the archive is always deleted, and the result says whether any extracted file
     * replaced one that already existed. False therefore covers both a fresh extraction and one
     * that stopped on an exception.
     */
    fun unzipFile(
        archive: File,
        destinationDir: File,
        isSplit: Boolean
    ): Boolean {
        if (!archive.exists()) {
            LogUtils2.logWithTag("动画资源文件", "${archive.name}文件不存在")
            return false
        }
        val isAb = RemoteConfigManager.getBoolean("gift_download_zip_ab", false)
        var zipInputStream: ZipInputStream? = null
        var fileInputStream: FileInputStream? = null
        var hasOverwritten = false
        var maskPath = ""
        var normalizedPath = ""
        try {
            fileInputStream =
                FileInputStream(archive)
            zipInputStream =
                ZipInputStream(BufferedInputStream(fileInputStream))
            FileUtils.createOrExistsDir(destinationDir)
            var entry: ZipEntry?
            val buffer = ByteArray(1024)
            while (zipInputStream.nextEntry.also { entry = it } != null) {
                // Names are reshaped only when isSplit is set and the remote flag
                // gift_download_zip_ab is off. The reshaped name is then used for filtering, the
                // containment check and the output path.
                normalizedPath = if (!isAb && isSplit) {
                    val entryFilePath = entry!!.name
                    val normalizedEntryPath = normalizeEntryPath(entryFilePath)
                    normalizedEntryPath
                } else {
                    entry!!.name
                }
                if (!isValidZipEntry(normalizedPath)) {
                    zipInputStream.closeEntry()
                    continue
                }
                val destFile = File(destinationDir, normalizedPath)
                if (!isInsideDir(destinationDir, destFile)) {
                    zipInputStream.closeEntry()
                    continue
                }

                if (!entry!!.isDirectory) {
                    if (destFile.exists()) {
                        hasOverwritten = true
                    }
                    if (destFile.parentFile != null && !destFile.parentFile!!.exists()) {
                        FileUtils.createOrExistsDir(destFile.parentFile)
                    }
                    val fos = FileOutputStream(destFile)
                    val bos = BufferedOutputStream(fos, 1024)
                    try {
                        var count: Int
                        // read returns -1 at the end of the current entry, not of the whole
                        // archive, and each chunk holds at most 1024 bytes.
                        while (zipInputStream.read(buffer, 0, 1024)
                                .also { count = it } != -1
                        ) {
                            bos.write(buffer, 0, count)
                        }
                        bos.flush()
                    } finally {
                        bos.close()
                        fos.close()
                    }

                    // Records the first file whose path does not contain the archive's base name.
                    // For gift.zip, an entry fire/fire.png is recorded but gift/a.png is not. The
                    // lock keeps the put and the save of the whole map together when several
                    // archives extract at once.
                    if (maskPath.isEmpty() && !normalizedPath.contains(archive.nameWithoutExtension)) {
                        maskPath = destFile.path
                        synchronized(this){
                            getDownloadedZipCache()[archive.nameWithoutExtension] = maskPath
                            saveDownloadedZipMap()
                        }
                    }
                } else {
                    destFile.mkdirs()
                }
                zipInputStream.closeEntry()
            }
        } catch (e: Exception) {
            // A failed entry stops the extraction; the archive is still deleted below.
        } finally {
            zipInputStream?.close()
            fileInputStream?.close()
        }
        FileUtils.delete(archive)
        return hasOverwritten
    }
}
