/*
 * Fetches a game's package archive on the IO dispatcher. A cached archive is reused when its size
 * and SHA-256 match the manifest; otherwise each manifest URL is tried in order until one
 * succeeds. Each download streams into a partial file, sending an HTTP Range request when partial
 * bytes already exist. It then checks the file's size and digest before moving it to the final
 * package path. Both paths come from the catalog manager, so an interrupted attempt leaves a
 * partial file that the next URL or call resumes. Progress reaches the optional listener as
 * CHECKING and DOWNLOADING snapshots.
 */
package com.lannevel.gameruntime.download

import com.lannevel.gameruntime.catalog.GameCatalogManager
import com.lannevel.gameruntime.catalog.GameVersionManifest
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GameDownloadManager(
    private val catalogManager: GameCatalogManager
) {

    companion object;

    /**
     * Returns the first successful result. If every URL throws, it rethrows the last error, so the
     * caller sees only the final URL's failure. Example: with three URLs where the first two fail,
     * attempts 1 and 2 each report CHECKING and a failure, and attempt 3's result is returned.
     */
    suspend fun downloadPackage(
        manifest: GameVersionManifest,
        listener: DownloadProgressListener?
    ): GameDownloadResult = withContext(Dispatchers.IO) {
        // An empty URL list fails here, before the cache check, even when a valid cached archive
        // already exists.
        require(manifest.packageUrls.isNotEmpty()) { "packageUrls is empty" }

        val packageFile = catalogManager.packageFile(manifest.gameId, manifest.version)
        val reusable = checkCachedArchive(manifest, packageFile, listener)
        if (reusable != null) {
            listener?.onProgress(
                GamePackageProgress(
                    gameId = manifest.gameId,
                    version = manifest.version,
                    stage = GamePackageStage.DOWNLOADING,
                    downloadedBytes = reusable.length(),
                    totalBytes = manifest.packageSizeBytes,
                    message = "reuse_cached_archive"
                )
            )
            // The source "cache" marks a reused archive, and resumed is false because nothing was
            // fetched.
            return@withContext GameDownloadResult(
                archiveFile = reusable,
                sourceUrl = "cache",
                downloadedBytes = reusable.length(),
                totalBytes = manifest.packageSizeBytes,
                resumed = false
            )
        }

        var lastError: Throwable? = null
        manifest.packageUrls.forEachIndexed { index, url ->
            listener?.onProgress(
                GamePackageProgress(
                    gameId = manifest.gameId,
                    version = manifest.version,
                    stage = GamePackageStage.CHECKING,
                    totalBytes = manifest.packageSizeBytes,
                    attempt = index + 1,
                    message = url
                )
            )
            try {
                return@withContext downloadFromUrl(
                    manifest = manifest,
                    url = url,
                    attempt = index + 1,
                    listener = listener
                )
            } catch (error: Throwable) {
                // The error is kept and the loop moves on to the next URL; a partial file left
                // behind by this attempt is resumed by the next one.
                lastError = error
            }
        }
        throw lastError ?: IOException("download game package failed")
    }

    private fun checkCachedArchive(
        manifest: GameVersionManifest,
        archiveFile: File,
        listener: DownloadProgressListener?
    ): File? {
        // A missing or zero-length file is not reused, but it is also not deleted here.
        if (!archiveFile.exists() || archiveFile.length() <= 0L) return null
        if (manifest.packageSizeBytes > 0L && archiveFile.length() != manifest.packageSizeBytes) {
            notifyChecking(manifest, archiveFile, listener, "cached_archive_size_mismatch")
            archiveFile.delete()
            return null
        }
        if (manifest.sha256.trim().isNotEmpty()) {
            // If the digest cannot be computed, it becomes an empty string, which never equals the
            // non-blank expected hash, so the file is discarded.
            val digest = runCatching { sha256Hex(archiveFile) }.getOrDefault("")
            if (!digest.equals(manifest.sha256.trim(), ignoreCase = true)) {
                notifyChecking(manifest, archiveFile, listener, "cached_archive_sha256_mismatch")
                archiveFile.delete()
                return null
            }
        }
        return archiveFile
    }

    private fun notifyChecking(
        manifest: GameVersionManifest,
        archiveFile: File,
        listener: DownloadProgressListener?,
        message: String
    ) {
        listener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.CHECKING,
                downloadedBytes = archiveFile.length(),
                totalBytes = manifest.packageSizeBytes,
                message = message
            )
        )
    }

    /**
     * Downloads one URL and throws on an unexpected HTTP status, a size mismatch or a digest
     * mismatch. Verified bytes are moved to the package path. An I/O error while streaming leaves
     * the partial file in place, so the next attempt computes its length and resumes from there.
     */
    private fun downloadFromUrl(
        manifest: GameVersionManifest,
        url: String,
        attempt: Int,
        listener: DownloadProgressListener?
    ): GameDownloadResult {
        val partFile = catalogManager.partialPackageFile(manifest.gameId, manifest.version)
        partFile.parentFile?.mkdirs()
        val existing = if (partFile.exists()) partFile.length() else 0L
        val connection = openConnection(url, existing)
        connection.connect()
        val statusCode = connection.responseCode
        // Resuming happens only when the server answers 206 to the Range request. A 200 means the
        // whole body was sent, so the old partial bytes must be dropped.
        val resuming = existing > 0L && statusCode == HttpURLConnection.HTTP_PARTIAL
        val expectedStatus = listOf(
            HttpURLConnection.HTTP_OK,
            HttpURLConnection.HTTP_PARTIAL
        )
        if (statusCode !in expectedStatus) {
            connection.disconnect()
            // 416 means the partial bytes cannot be resumed, so start this URL again from zero.
            if (statusCode == 416 && existing > 0L && partFile.delete()) {
                // The partial file is now gone, so the retry sends no Range header and cannot take
                // this branch again; the recursion goes at most one level deep.
                return downloadFromUrl(manifest, url, attempt, listener)
            }
            throw IOException("download failed: http $statusCode")
        }
        // The server ignored the Range header, so the stale partial bytes are removed and writing
        // starts from zero.
        if (!resuming && existing > 0L && partFile.exists()) {
            partFile.delete()
        }
        // An unknown or non-positive Content-Length is normalized to -1.
        val responseLength = connection.contentLengthLong.takeIf { it > 0L } ?: -1L
        // Example: 4000 bytes on disk and a 206 with Content-Length 6000 give a total of 10000.
        // Without a resume, the manifest size is used when positive, otherwise the response
        // length, which may be -1.
        val totalBytes = if (resuming && responseLength > 0L) {
            existing + responseLength
        } else if (manifest.packageSizeBytes > 0L) {
            manifest.packageSizeBytes
        } else {
            responseLength
        }
        var downloadedBytes = if (resuming) existing else 0L
        // Bytes counted at the last progress report, used for the speed estimate.
        var lastProgressBytes = downloadedBytes
        var lastProgressAt = System.currentTimeMillis()
        // The output stream appends only when resuming, so a fresh 200 body overwrites from the
        // start of the file.
        connection.inputStream.use { input ->
            FileOutputStream(partFile, resuming).use { output ->
                val buffer = ByteArray(8 * 1024)
                while (true) {
                    val bytes = input.read(buffer)
                    if (bytes < 0) break
                    output.write(buffer, 0, bytes)
                    downloadedBytes += bytes.toLong()
                    val now = System.currentTimeMillis()
                    if (now - lastProgressAt >= 250L) {
                        // Speed is the bytes received since the last report, scaled to one second.
                        // Example: 65536 bytes over 250 ms gives 262144 bytes per second.
                        val speed = (downloadedBytes - lastProgressBytes) * 1000L / (now - lastProgressAt).coerceAtLeast(1L)
                        listener?.onProgress(
                            GamePackageProgress(
                                gameId = manifest.gameId,
                                version = manifest.version,
                                stage = GamePackageStage.DOWNLOADING,
                                downloadedBytes = downloadedBytes,
                                totalBytes = totalBytes,
                                bytesPerSecond = speed,
                                attempt = attempt,
                                message = url
                            )
                        )
                        lastProgressBytes = downloadedBytes
                        lastProgressAt = now
                    }
                }
                output.flush()
            }
        }
        connection.disconnect()

        // Checks the file on disk rather than the counter, so a resumed file is verified as a
        // whole. A mismatch deletes it, and the next attempt starts from zero.
        if (manifest.packageSizeBytes > 0L && partFile.length() != manifest.packageSizeBytes) {
            partFile.delete()
            throw IOException("download failed: size mismatch")
        }
        val expectedSha256 = manifest.sha256.trim()
        if (expectedSha256.isNotEmpty()) {
            val digest = sha256Hex(partFile)
            if (!digest.equals(expectedSha256, ignoreCase = true)) {
                partFile.delete()
                throw IOException("download failed: sha256 mismatch")
            }
        }

        val targetFile = catalogManager.packageFile(manifest.gameId, manifest.version)
        if (targetFile.exists()) targetFile.delete()
        // renameTo can fail, for example across filesystems, so the code falls back to copying and
        // then deleting the partial file.
        if (!partFile.renameTo(targetFile)) {
            partFile.copyTo(targetFile, overwrite = true)
            partFile.delete()
        }
        // This final report is always sent, even if no 250 ms report fired during a short
        // download.
        listener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.DOWNLOADING,
                downloadedBytes = downloadedBytes,
                totalBytes = totalBytes,
                bytesPerSecond = 0L,
                attempt = attempt,
                message = "download_complete"
            )
        )
        return GameDownloadResult(
            archiveFile = targetFile,
            sourceUrl = url,
            downloadedBytes = downloadedBytes,
            totalBytes = totalBytes,
            resumed = resuming
        )
    }

    /**
     * Example: an offset of 4000 sends "bytes=4000-", an open-ended range to the end of the file.
     * The connect timeout is 15 s, and the read timeout is 30 s for each blocking read.
     */
    private fun openConnection(url: String, offset: Long): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.connectTimeout = 15_000
        connection.readTimeout = 30_000
        connection.instanceFollowRedirects = true
        if (offset > 0L) {
            connection.setRequestProperty("Range", "bytes=$offset-")
        }
        return connection
    }

    /**
     * Streams the file in 8 KiB chunks and returns the digest as 64 lower-case hex characters.
     * Callers compare it ignoring case.
     */
    private fun sha256Hex(file: File): String {
        val digest = MessageDigest.getInstance("SHA-256")
        file.inputStream().use { input ->
            val buffer = ByteArray(8 * 1024)
            while (true) {
                val bytes = input.read(buffer)
                if (bytes < 0) break
                digest.update(buffer, 0, bytes)
            }
        }
        return digest.digest().joinToString(separator = "") { "%02x".format(it) }
    }
}
