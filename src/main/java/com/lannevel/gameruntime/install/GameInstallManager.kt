/*
 * Installs one version of a game from a local zip archive. installPackage checks that the archive
 * exists, verifies its SHA-256 against the manifest when one is given, extracts it into a freshly
 * cleared staging directory, and confirms the entry file exists. It then moves the staging
 * directory over the version's install directory, writes a JSON metadata file, and hands the
 * directory to the catalog manager for activation and pruning. Progress goes to an optional
 * listener through the VERIFYING, UNZIPPING, INSTALLING and READY stages. Per-chunk reports are
 * throttled by one helper that passes a last-report timestamp through each loop.
 */
package com.lannevel.gameruntime.install

import com.lannevel.gameruntime.catalog.GameCatalogManager
import com.lannevel.gameruntime.catalog.GameVersionManifest
import com.lannevel.gameruntime.download.DownloadProgressListener
import com.lannevel.gameruntime.download.GamePackageProgress
import com.lannevel.gameruntime.download.GamePackageStage
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Keeps no state besides the catalog manager, which supplies the staging and install paths;
 * counters for each install live in local variables.
 */
class GameInstallManager(
    private val catalogManager: GameCatalogManager
) {

    /**
     * Runs on the IO dispatcher. The missing-archive, hash, zip-path and entry-file checks all
     * throw IllegalArgumentException before the existing install directory is deleted.
     */
    suspend fun installPackage(
        manifest: GameVersionManifest,
        archiveFile: File,
        listener: DownloadProgressListener?
    ): InstalledGamePackage = withContext(Dispatchers.IO) {
        if (!archiveFile.exists()) {
            throw IllegalArgumentException("archive file not found")
        }

        val verificationProgressListener = listener
        // Sent before verification, so the listener sees VERIFYING even when verifyPackage returns
        // at once for a blank hash.
        verificationProgressListener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.VERIFYING,
                downloadedBytes = 0L,
                totalBytes = archiveFile.length()
            )
        )
        verifyPackage(
            manifest = manifest,
            file = archiveFile,
            listener = verificationProgressListener
        )

        val stagingDir = catalogManager.stagingFile(manifest.gameId, manifest.version)
        val installDir = catalogManager.versionInstallDir(manifest.gameId, manifest.version)

        // Clears leftovers from an earlier attempt so extraction starts from an empty directory.
        if (stagingDir.exists()) {
            stagingDir.deleteRecursively()
        }
        stagingDir.mkdirs()

        extractPackage(
            manifest = manifest,
            archive = archiveFile,
            targetDir = stagingDir,
            listener = verificationProgressListener
        )

        val stagedEntryRoot = resolveEntryRoot(stagingDir, manifest)
        val stagedEntryFile = File(stagedEntryRoot, manifest.entryFile)
        // Checked in staging so that a package without its entry file fails while the current
        // install is still in place.
        if (!stagedEntryFile.exists()) {
            throw IllegalArgumentException("entry file missing: ${manifest.entryFile}")
        }

        verificationProgressListener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.INSTALLING,
                message = "activating_package"
            )
        )

        if (installDir.exists()) {
            installDir.deleteRecursively()
        }
        // renameTo returns false when the directory cannot be moved in place; copying and then
        // deleting staging reaches the same end state.
        if (!stagingDir.renameTo(installDir)) {
            stagingDir.copyRecursively(installDir, overwrite = true)
            stagingDir.deleteRecursively()
        }

        // Written after the move so the file lands in the final directory; activation and pruning
        // then see the completed install.
        writeInstallMetadata(manifest, installDir)
        catalogManager.activateVersion(manifest, installDir)
        catalogManager.pruneOldVersions(manifest.gameId, manifest.version)

        verificationProgressListener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.READY,
                message = "package_ready"
            )
        )

        // Resolved again against installDir because the staged path no longer exists after the
        // move.
        val entryRoot = resolveEntryRoot(installDir, manifest)
        InstalledGamePackage(
            gameId = manifest.gameId,
            version = manifest.version,
            installDir = installDir,
            entryRootDir = entryRoot,
            entryFile = File(entryRoot, manifest.entryFile)
        )
    }

    private fun verifyPackage(
        manifest: GameVersionManifest,
        file: File,
        listener: DownloadProgressListener?
    ) {
        // A blank hash skips verification entirely, with no further progress reports from this
        // method.
        if (manifest.sha256.isBlank()) return

        val digest = MessageDigest.getInstance("SHA-256")
        // Clamped so an empty file reports a total of 1 rather than 0.
        val totalBytes = file.length().coerceAtLeast(1L)
        FileInputStream(file).use { stream ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            var downloadedBytes = 0L
            var lastReportedAt = 0L
            while (true) {
                val read = stream.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
                downloadedBytes += read
                // Throttled: the returned timestamp only changes when a report was actually
                // delivered.
                lastReportedAt = listener.reportProgress(
                    lastReportedAt = lastReportedAt,
                    progress = GamePackageProgress(
                        gameId = manifest.gameId,
                        version = manifest.version,
                        stage = GamePackageStage.VERIFYING,
                        downloadedBytes = downloadedBytes,
                        totalBytes = totalBytes
                    )
                )
            }
        }
        // Unthrottled final report, so completion is seen even if the last chunk's report was
        // skipped.
        listener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.VERIFYING,
                downloadedBytes = totalBytes,
                totalBytes = totalBytes
            )
        )

        // Each byte becomes two lowercase hex digits (0x0A gives "0a"), so the 32-byte digest
        // becomes 64 characters, compared to the manifest case-insensitively.
        val actual = digest.digest().joinToString(separator = "") { "%02x".format(it) }
        if (!actual.equals(manifest.sha256, ignoreCase = true)) {
            throw IllegalArgumentException("package sha256 mismatch")
        }
    }

    private fun extractPackage(
        manifest: GameVersionManifest,
        archive: File,
        targetDir: File,
        listener: DownloadProgressListener?
    ) {
        // Total comes from the sizes in the archive's central directory, counting only files with
        // a known positive size.
        val totalBytes = ZipFile(archive).use { zip ->
            zip.entries().toList()
                .filter(::isNonEmptyFile)
                .sumOf(ZipEntry::getSize)
        }.coerceAtLeast(-1L)
        var downloadedBytes = 0L
        var lastReportedAt = 0L
        // Entries are streamed in archive order; downloadedBytes counts uncompressed bytes written
        // across all entries.
        ZipInputStream(BufferedInputStream(FileInputStream(archive))).use { zip ->
            while (true) {
                val entry = zip.nextEntry ?: break
                // Throws on an escaping path before anything for that entry is written.
                val target = resolveZipEntryFile(targetDir, entry)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // Parents are created here because an archive may list a file without a
                    // separate entry for its directory.
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = zip.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            downloadedBytes += read
                            lastReportedAt = listener.reportProgress(
                                lastReportedAt = lastReportedAt,
                                progress = GamePackageProgress(
                                    gameId = manifest.gameId,
                                    version = manifest.version,
                                    stage = GamePackageStage.UNZIPPING,
                                    downloadedBytes = downloadedBytes,
                                    totalBytes = totalBytes
                                )
                            )
                        }
                        output.flush()
                    }
                }
                zip.closeEntry()
            }
        }
        // Unthrottled final report with the full written count.
        listener?.onProgress(
            GamePackageProgress(
                gameId = manifest.gameId,
                version = manifest.version,
                stage = GamePackageStage.UNZIPPING,
                downloadedBytes = downloadedBytes,
                totalBytes = totalBytes
            )
        )
    }

    private fun writeInstallMetadata(manifest: GameVersionManifest, installDir: File) {
        val payload = JSONObject().apply {
            put("gameId", manifest.gameId)
            put("version", manifest.version)
            put("sha256", manifest.sha256)
            put("packageSizeBytes", manifest.packageSizeBytes)
            put("entryRoot", manifest.entryRoot)
            put("entryFile", manifest.entryFile)
            put("installedAtMs", System.currentTimeMillis())
        }
        // Stored inside the install directory, next to the extracted package files.
        File(installDir, ".game_package_install.json").writeText(payload.toString())
    }

    private fun resolveEntryRoot(targetDir: File, manifest: GameVersionManifest): File {
        // For example, " /web/ " becomes "web" and resolves to targetDir/web, while a blank
        // entryRoot resolves to targetDir itself.
        val entryRoot = manifest.entryRoot.trim().removePrefix("/").removeSuffix("/")
        return if (entryRoot.isBlank()) targetDir else File(targetDir, entryRoot)
    }

    // Rejects entries whose canonical path escapes the target directory.
    private fun resolveZipEntryFile(targetDir: File, entry: ZipEntry): File {
        val target = File(targetDir, entry.name)
        val targetPath = target.canonicalPath
        val rootPath = targetDir.canonicalPath
        // With root /s and entry "../x", the canonical path /x fails. The separator suffix also
        // rejects a sibling such as /s2, which a bare startsWith("/s") would accept.
        if (targetPath != rootPath && !targetPath.startsWith(rootPath + File.separator)) {
            throw IllegalArgumentException("unsafe zip entry: ${entry.name}")
        }
        return target
    }

    /**
     * ZipEntry reports -1 for an unknown size, so such entries and empty files are left out of the
     * total.
     */
    private fun isNonEmptyFile(entry: ZipEntry): Boolean = !entry.isDirectory && entry.size > 0L

    // Throttles progress callbacks; returns the timestamp of the last delivered report.
    private fun DownloadProgressListener?.reportProgress(
        lastReportedAt: Long,
        progress: GamePackageProgress
    ): Long {
        // With no listener, the timestamp passes through unchanged.
        if (this == null) return lastReportedAt
        val now = System.currentTimeMillis()
        // A timestamp of 0 means nothing has been reported yet, so the first call is always
        // delivered; after that, calls less than 100 ms apart are dropped.
        if (lastReportedAt != 0L && now - lastReportedAt < PROGRESS_REPORT_INTERVAL_MS) return lastReportedAt
        onProgress(progress)
        return now
    }

    companion object {
        /**
         * Minimum gap in milliseconds between throttled progress callbacks.
         */
        private const val PROGRESS_REPORT_INTERVAL_MS = 100L
    }
}
