/*
 * Installs a downloaded runtime shell archive. installPackage runs on the IO dispatcher and checks
 * the archive's SHA-256 against the manifest. It unzips the archive into a fresh staging directory
 * and checks that the required script files and one native library are present. It then moves
 * staging into the version's install directory, writes an install record, and asks the catalog
 * manager to activate that version and prune others, reporting each stage to the optional
 * listener. Every check uses require, so a failed check throws IllegalArgumentException before the
 * existing target directory is deleted.
 */
package com.lannevel.gameruntime.runtimepkg

import java.io.File
import java.io.FileOutputStream
import java.security.MessageDigest
import java.util.zip.ZipEntry
import java.util.zip.ZipFile
import java.util.zip.ZipInputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class RuntimeShellInstallManager(
    private val catalogManager: RuntimeShellCatalogManager
) {
    companion object {
        /**
         * Paths relative to the extracted root. checkRuntimeFiles needs every one of them to
         * exist, and a single missing path aborts the install.
         */
        private val requiredFiles = listOf(
            "application.js",
            "jsb-adapter/web-adapter.js",
            "jsb-adapter/engine-adapter.js",
            "src/system.bundle.js",
            "src/import-map.json",
            "src/cocos-js/cc.js",
            "assets/internal/index.js",
            "assets/internal/cc.config.json"
        )
        /**
         * Fallback ABI search order for findNativeLibrary, used only when the manifest lists no
         * ABIs; an earlier entry wins.
         */
        private val supportedAbis = listOf("arm64-v8a", "armeabi-v7a")
    }

    suspend fun installPackage(
        manifest: RuntimeShellManifest,
        archiveFile: File,
        listener: RuntimeShellProgressListener?
    ): InstalledRuntimeShell = withContext(Dispatchers.IO) {
        // Checked before the first progress event, so that event's totalBytes is the real archive
        // length.
        require(archiveFile.exists()) { "runtime shell archive file not found" }
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.VERIFYING,
                downloadedBytes = 0L,
                totalBytes = archiveFile.length()
            )
        )

        // Throws on a hash mismatch before anything is written to disk, so a mismatched archive
        // never reaches staging.
        verifySha256(manifest, archiveFile, listener)

        val stagingDir = catalogManager.stagingFile(manifest.runtimeId, manifest.runtimeVersion)
        val targetDir = catalogManager.versionInstallDir(manifest.runtimeId, manifest.runtimeVersion)
        // Clearing leftovers from an earlier interrupted attempt stops stale files from satisfying
        // checkRuntimeFiles.
        if (stagingDir.exists()) stagingDir.deleteRecursively()
        stagingDir.mkdirs()

        extractZip(manifest, archiveFile, stagingDir, listener)
        // Checks run against staging, so a failure here leaves the currently installed target
        // directory as it was.
        checkRuntimeFiles(stagingDir, manifest)

        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.INSTALLING,
                message = "activating_runtime_shell"
            )
        )
        // From this delete until the rename or copy finishes, no installed copy of this version
        // exists on disk.
        if (targetDir.exists()) targetDir.deleteRecursively()
        // When renameTo returns false, the fallback copies staging into the target and then
        // removes staging, reaching the same end state by a slower path.
        if (!stagingDir.renameTo(targetDir)) {
            stagingDir.copyRecursively(targetDir, overwrite = true)
            stagingDir.deleteRecursively()
        }

        // The record is written once the files are in place and before activation, so the
        // activated directory already holds it.
        writeInstallJson(manifest, targetDir)
        catalogManager.activateVersion(manifest, targetDir)
        // Called only after activation, with the version that was just installed.
        catalogManager.pruneVersions(manifest.runtimeId, manifest.runtimeVersion)
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.READY,
                message = "runtime_shell_ready"
            )
        )
        return@withContext InstalledRuntimeShell(
            runtimeId = manifest.runtimeId,
            runtimeVersion = manifest.runtimeVersion,
            installDir = targetDir
        )
    }

    private fun verifySha256(
        manifest: RuntimeShellManifest,
        archiveFile: File,
        listener: RuntimeShellProgressListener?
    ) {
        val expected = manifest.sha256
        // A blank manifest hash skips verification entirely, including every VERIFYING byte report
        // after the initial one sent by installPackage.
        if (expected.isBlank()) return
        val digest = MessageDigest.getInstance("SHA-256")
        var processed = 0L
        // Coerced to at least 1, so an empty archive reports 1 of 1 instead of a zero denominator.
        val total = archiveFile.length().coerceAtLeast(1L)
        var lastReportAt = 0L
        archiveFile.inputStream().use { input ->
            val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
            while (true) {
                val read = input.read(buffer)
                if (read < 0) break
                digest.update(buffer, 0, read)
                processed += read.toLong()
                lastReportAt = reportThrottled(
                    listener, lastReportAt,
                    RuntimeShellProgress(
                        runtimeId = manifest.runtimeId,
                        runtimeVersion = manifest.runtimeVersion,
                        stage = RuntimeShellStage.VERIFYING,
                        downloadedBytes = processed,
                        totalBytes = total
                    )
                )
            }
        }
        // Final 100% report.
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.VERIFYING,
                downloadedBytes = total,
                totalBytes = total
            )
        )
        // Each digest byte becomes two lowercase hex digits, 64 characters in all. The comparison
        // ignores case, so an uppercase manifest hash still matches.
        val actual = digest.digest().joinToString(separator = "") { "%02x".format(it) }
        require(actual.equals(expected, ignoreCase = true)) { "runtime shell sha256 mismatch" }
    }

    /** Extracts [archive] into [stagingDir], reporting unzip progress to [listener]. */
    private fun extractZip(
        manifest: RuntimeShellManifest,
        archive: File,
        stagingDir: File,
        listener: RuntimeShellProgressListener?
    ) {
        // Pre-pass: total uncompressed bytes for the progress denominator.
        val total = ZipFile(archive).use { zip -> zip.entries().toList().filter { !it.isDirectory && it.size > 0L }.sumOf { it.size } }
            .coerceAtLeast(-1L)
        // Counts bytes actually written, which can differ from the declared entry sizes summed
        // into total.
        var completed = 0L
        var lastReportAt = 0L
        ZipInputStream(archive.inputStream().buffered()).use { input ->
            while (true) {
                // nextEntry returns null at the end of the archive, which ends the loop.
                val entry: ZipEntry = input.nextEntry ?: break
                // Each name is resolved before anything is written for it, so a rejected entry
                // throws with earlier entries already left in staging.
                val target = resolveZipEntry(stagingDir, entry)
                if (entry.isDirectory) {
                    target.mkdirs()
                } else {
                    // Parent directories are created here because the archive need not contain
                    // explicit directory entries for them.
                    target.parentFile?.mkdirs()
                    FileOutputStream(target).use { output ->
                        val buffer = ByteArray(DEFAULT_BUFFER_SIZE)
                        while (true) {
                            val read = input.read(buffer)
                            if (read < 0) break
                            output.write(buffer, 0, read)
                            completed += read.toLong()
                            lastReportAt = reportThrottled(
                                listener, lastReportAt,
                                RuntimeShellProgress(
                                    runtimeId = manifest.runtimeId,
                                    runtimeVersion = manifest.runtimeVersion,
                                    stage = RuntimeShellStage.UNZIPPING,
                                    downloadedBytes = completed,
                                    totalBytes = total
                                )
                            )
                        }
                        output.flush()
                    }
                }
                // Moves the stream past any remaining data of this entry before the next nextEntry
                // call.
                input.closeEntry()
            }
        }
        // This unthrottled report delivers the final completed count even if the throttle dropped
        // the last chunk's event.
        listener?.onProgress(
            RuntimeShellProgress(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                stage = RuntimeShellStage.UNZIPPING,
                downloadedBytes = completed,
                totalBytes = total
            )
        )
    }

    /** Throttled reporter: emits at most one event per 100ms and returns the time of the last emitted event. */
    private fun reportThrottled(
        listener: RuntimeShellProgressListener?,
        lastReportAt: Long,
        progress: RuntimeShellProgress
    ): Long {
        // Without a listener the timestamp is returned unchanged and stays 0.
        if (listener == null) return lastReportAt
        val now = System.currentTimeMillis()
        // A lastReportAt of 0 means nothing has been emitted yet, so the first event always goes
        // out. For example, with the last event at 1000 ms, a call at 1050 ms is skipped and
        // returns 1000, while a call at 1100 ms emits and returns 1100.
        if (lastReportAt != 0L && now - lastReportAt < 100L) {
            // skip
            return lastReportAt
        }
        listener.onProgress(progress)
        return now
    }

    private fun findNativeLibrary(stagingDir: File, manifest: RuntimeShellManifest): File? {
        // ABIs listed in the manifest replace the default list rather than extend it. The first
        // ABI whose lib/<abi>/lib<name>.so exists is returned, or null if none exists.
        val abis = manifest.abis.ifEmpty { supportedAbis }
        return abis.firstNotNullOfOrNull { abi ->
            val shippedLibrary = File(stagingDir, "lib/$abi/lib${manifest.nativeLibraryName}.so")
            shippedLibrary.takeIf { it.exists() }
        }
    }

    private fun checkRuntimeFiles(stagingDir: File, manifest: RuntimeShellManifest) {
        requiredFiles.forEach { relativePath ->
            require(File(stagingDir, relativePath).exists()) { "runtime shell file missing: $relativePath" }
        }
        // A library for any single ABI is enough; other ABIs may be missing.
        require(findNativeLibrary(stagingDir, manifest) != null) {
            "runtime shell native library missing: lib${manifest.nativeLibraryName}.so"
        }
    }

    private fun resolveZipEntry(stagingDir: File, entry: ZipEntry): File {
        val target = File(stagingDir, entry.name)
        // Canonical paths resolve ".." and symlinks, so an entry named "../x" resolves outside
        // stagingDir and fails the check.
        val stagingPath = stagingDir.canonicalPath
        val targetPath = target.canonicalPath
        // Appending the separator stops a sibling directory whose name merely starts with the
        // staging path from passing the prefix test.
        require(targetPath == stagingPath || targetPath.startsWith(stagingPath + File.separator)) {
            "unsafe runtime shell zip entry: ${entry.name}"
        }
        return target
    }

    private fun writeInstallJson(manifest: RuntimeShellManifest, targetDir: File) {
        val json = JSONObject()
        json.put("runtimeId", manifest.runtimeId)
        json.put("runtimeVersion", manifest.runtimeVersion)
        json.put("sha256", manifest.sha256)
        json.put("sizeBytes", manifest.sizeBytes)
        json.put("nativeLibraryName", manifest.nativeLibraryName)
        // ABIs are stored as one comma-joined string, not as a JSON array.
        json.put("abis", manifest.abis.joinToString(","))
        json.put("installedAtMs", System.currentTimeMillis())
        // Written as a dot-prefixed file inside the version directory; writeText replaces any
        // earlier record.
        File(targetDir, ".runtime_shell_install.json").writeText(json.toString())
    }
}
