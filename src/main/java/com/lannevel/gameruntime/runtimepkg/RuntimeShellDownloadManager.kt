/*
 * Gets a runtime shell archive for a manifest, either by reusing a cached copy that passes its
 * checks or by trying each download URL in order until one succeeds. downloadPackage first calls
 * validateCachedArchive and then calls downloadFile once per URL. downloadFile streams into a
 * partial file supplied by the catalog manager and resumes it with an HTTP Range request when that
 * file already holds bytes. verifyDownloadedArchive checks the size and SHA-256 before the partial
 * file is moved onto the final archive path. The optional listener receives progress at each
 * stage, and if no URL succeeds, only the last failure is thrown.
 */
package com.lannevel.gameruntime.runtimepkg

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RuntimeShellDownloadManager(
    private val catalogManager: RuntimeShellCatalogManager
) {
    /**
     * Runs its blocking file and network work on the IO dispatcher, so it can be called from any
     * coroutine context.
     */
    suspend fun downloadPackage(
        manifest: RuntimeShellManifest,
        listener: RuntimeShellProgressListener?
    ): RuntimeShellDownloadResult = withContext(Dispatchers.IO) {
        // Rejects an empty URL list with IllegalArgumentException before the cache is consulted.
        require(manifest.downloadUrls.isNotEmpty()) { "runtime shell downloadUrls is empty" }
        val cachedArchive = catalogManager.archiveFile(manifest.runtimeId, manifest.runtimeVersion)
        // A non-null result means the cached archive passed its size and hash checks, so the
        // method reports it and returns with "cache" as the source instead of a URL.
        validateCachedArchive(manifest, cachedArchive, listener)?.let { archive ->
            listener?.onProgress(
                RuntimeShellProgress(
                    runtimeId = manifest.runtimeId,
                    runtimeVersion = manifest.runtimeVersion,
                    stage = RuntimeShellStage.DOWNLOADING,
                    downloadedBytes = archive.length(),
                    totalBytes = manifest.sizeBytes,
                    message = "reuse_cached_archive"
                )
            )
            return@withContext RuntimeShellDownloadResult(
                archiveFile = archive,
                sourceUrl = "cache",
                downloadedBytes = archive.length(),
                totalBytes = manifest.sizeBytes,
                resumed = false
            )
        }
        var lastError: Throwable? = null
        // URLs are tried in list order, and attempt numbers start at 1.
        manifest.downloadUrls.forEachIndexed { index, url ->
            val attempt = index + 1
            listener?.onProgress(
                RuntimeShellProgress(
                    runtimeId = manifest.runtimeId,
                    runtimeVersion = manifest.runtimeVersion,
                    stage = RuntimeShellStage.CHECKING,
                    totalBytes = manifest.sizeBytes,
                    attempt = attempt,
                    message = url
                )
            )
            // A failing URL is recorded and the next URL is tried. A partial file left behind by
            // an interrupted stream stays in place, so the next URL can resume from it.
            runCatching {
                downloadFile(manifest, url, attempt, listener)
            }.onSuccess {
                // This returns out of withContext, so the first success ends the loop.
                return@withContext it
            }.onFailure {
                lastError = it
            }
        }
        // Errors from earlier URLs are discarded. Only the error from the final failing URL is
        // thrown.
        throw lastError ?: IOException("download runtime shell failed")
    }

    /**
     * Returns the file only when it is non-empty and matches the manifest's size and hash wherever
     * those are given. A mismatching file is deleted, so the caller downloads again from scratch.
     */
    private fun validateCachedArchive(
        manifest: RuntimeShellManifest,
        file: File,
        listener: RuntimeShellProgressListener?
    ): File? {
        if (!file.exists() || file.length() <= 0L) {
            return null
        }
        // The size check is skipped when the manifest size is zero or negative.
        if (manifest.sizeBytes > 0L && file.length() != manifest.sizeBytes) {
            notifyChecking(manifest, file, listener, "cached_archive_size_mismatch")
            file.delete()
            return null
        }
        val expectedSha = manifest.sha256.trim()
        if (expectedSha.isNotEmpty()) {
            // If reading the file for hashing throws, the file counts as a mismatch and is
            // deleted.
            val matches = runCatching {
                computeSha256(file).equals(expectedSha, ignoreCase = true)
            }.getOrDefault(false)
            if (!matches) {
                notifyChecking(manifest, file, listener, "cached_archive_sha256_mismatch")
                file.delete()
                return null
            }
        }
        return file
    }

    private fun notifyChecking(
        manifest: RuntimeShellManifest,
        file: File,
        listener: RuntimeShellProgressListener?,
        message: String
    ) {
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.CHECKING,
                downloadedBytes = file.length(),
                totalBytes = manifest.sizeBytes,
                message = message
            )
        )
    }

    @Throws(IOException::class)
    private fun downloadFile(
        manifest: RuntimeShellManifest,
        url: String,
        attempt: Int,
        listener: RuntimeShellProgressListener?
    ): RuntimeShellDownloadResult {
        val targetFile = catalogManager.partialArchiveFile(manifest.runtimeId, manifest.runtimeVersion)
        targetFile.parentFile?.mkdirs()
        // A partial file of 4096 bytes produces the request header "bytes=4096-". Without a
        // partial file, no Range header is sent.
        val existingSize = if (targetFile.exists()) targetFile.length() else 0L
        val connection = openConnection(url, existingSize)
        connection.connect()
        val responseCode = connection.responseCode
        // The download counts as resumed only when the server answers 206. A 200 reply to a range
        // request carries the whole body, so the stale partial file is removed below and the new
        // file is written without appending.
        val resumed = existingSize > 0L && responseCode == HttpURLConnection.HTTP_PARTIAL
        if (responseCode != HttpURLConnection.HTTP_OK && responseCode != HttpURLConnection.HTTP_PARTIAL) {
            connection.disconnect()
            // 416 means the requested range is not satisfiable, so the partial file cannot be resumed.
            if (existingSize > 0L && responseCode == 416) {
                targetFile.delete()
            }
            throw IOException("download runtime shell failed: http $responseCode")
        }
        if (!resumed && existingSize > 0L && targetFile.exists()) {
            targetFile.delete()
        }
        val headerLength = connection.contentLengthLong
        // The manifest size wins over the header unless a resumed download can add the remaining length.
        val totalBytes = when {
            // When resuming, the header length covers only the rest of the file. For example, 4096
            // existing bytes plus a 6000-byte header gives a total of 10096.
            headerLength > 0L && resumed -> existingSize + headerLength
            manifest.sizeBytes > 0L -> manifest.sizeBytes
            headerLength > 0L -> headerLength
            else -> -1L
        }
        val downloadStart = System.currentTimeMillis()
        var lastReportAt = downloadStart
        // The count starts at the existing size when resuming, so progress reflects the whole
        // archive rather than this response alone.
        var downloadedBytes = if (resumed) existingSize else 0L
        var lastReportBytes = downloadedBytes
        connection.inputStream.use { input ->
            FileOutputStream(targetFile, resumed).use { output ->
                val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                while (true) {
                    val read = input.read(buffer)
                    if (read < 0) {
                        break
                    }
                    output.write(buffer, 0, read)
                    downloadedBytes += read
                    val now = System.currentTimeMillis()
                    // At most one report is sent per 250 ms. Speed is measured since the last
                    // report, so 512000 bytes over 500 ms gives 1024000 bytes per second. The
                    // guard keeps the divisor at 1 or more.
                    if (now - lastReportAt >= 250L) {
                        val elapsedMs = maxOf(now - lastReportAt, 1L)
                        val bytesPerSecond = ((downloadedBytes - lastReportBytes) * 1000L) / elapsedMs
                        listener?.onProgress(
                            RuntimeShellProgress(
                                runtimeId = manifest.runtimeId,
                                runtimeVersion = manifest.runtimeVersion,
                                stage = RuntimeShellStage.DOWNLOADING,
                                downloadedBytes = downloadedBytes,
                                totalBytes = totalBytes,
                                bytesPerSecond = bytesPerSecond,
                                attempt = attempt,
                                message = url
                            )
                        )
                        lastReportBytes = downloadedBytes
                        lastReportAt = now
                    }
                }
                output.flush()
            }
        }
        connection.disconnect()
        // Checks run on the partial file before it is renamed. A bad download deletes that file
        // and throws, so the next URL starts fresh.
        verifyDownloadedArchive(manifest, targetFile)
        val finalFile = catalogManager.archiveFile(manifest.runtimeId, manifest.runtimeVersion)
        if (finalFile.exists()) {
            finalFile.delete()
        }
        // If the rename fails, the file is copied and the partial file is deleted, so the final
        // path still holds the archive.
        if (!targetFile.renameTo(finalFile)) {
            targetFile.copyTo(finalFile, overwrite = true)
            targetFile.delete()
        }
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.DOWNLOADING,
                downloadedBytes = downloadedBytes,
                totalBytes = totalBytes,
                bytesPerSecond = 0L,
                attempt = attempt,
                message = "download_complete"
            )
        )
        return RuntimeShellDownloadResult(
            archiveFile = finalFile,
            sourceUrl = url,
            downloadedBytes = downloadedBytes,
            totalBytes = totalBytes,
            resumed = resumed
        )
    }

    /**
     * Unlike the cache check, an error while reading the file for hashing propagates to the caller
     * instead of counting as a mismatch.
     */
    @Throws(IOException::class)
    private fun verifyDownloadedArchive(manifest: RuntimeShellManifest, file: File) {
        if (manifest.sizeBytes > 0L && file.length() != manifest.sizeBytes) {
            file.delete()
            throw IOException("download runtime shell failed: size mismatch")
        }
        val expectedSha = manifest.sha256.trim()
        if (expectedSha.isNotEmpty() && !computeSha256(file).equals(expectedSha, ignoreCase = true)) {
            file.delete()
            throw IOException("download runtime shell failed: sha256 mismatch")
        }
    }

    /**
     * Only configures the connection, with timeouts given in milliseconds. The caller must call
     * connect.
     */
    @Throws(IOException::class)
    private fun openConnection(url: String, rangeStart: Long): HttpURLConnection {
        val connection = (URL(url).openConnection() as HttpURLConnection).apply {
            connectTimeout = 15_000
            readTimeout = 30_000
            instanceFollowRedirects = true
            if (rangeStart > 0L) {
                setRequestProperty("Range", "bytes=$rangeStart-")
            }
        }
        return connection
    }

    private fun computeSha256(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
            }
        }
        // Produces lowercase hex with two digits per byte, 64 characters in all. Callers compare
        // it ignoring case.
        return digest.digest().joinToString("") { "%02x".format(it) }
    }
}
