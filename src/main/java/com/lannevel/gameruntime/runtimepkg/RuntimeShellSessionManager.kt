/*
 * Turns a runtime shell request into a prepared shell. It resolves the manifest, returns straight
 * away for embedded delivery, and reuses the activated install when its version, metadata file and
 * required files all match. Otherwise it downloads the package and installs it. By default the
 * resolver, downloader and installer share the one catalog manager built from the context. A
 * corrupt download has its archive deleted before the error is rethrown.
 */
package com.lannevel.gameruntime.runtimepkg

import android.content.Context
import java.io.EOFException
import java.io.File
import java.util.zip.ZipException
import org.json.JSONObject

internal class RuntimeShellSessionManager(
    context: Context,
    private val catalogManager: RuntimeShellCatalogManager = RuntimeShellCatalogManager(context),
    private val manifestResolver: RuntimeShellManifestResolver = RuntimeShellManifestResolver(catalogManager),
    private val downloadManager: RuntimeShellDownloadManager = RuntimeShellDownloadManager(catalogManager),
    private val installManager: RuntimeShellInstallManager = RuntimeShellInstallManager(catalogManager)
) {

    suspend fun prepare(
        request: RuntimeShellRequest,
        listener: RuntimeShellProgressListener? = null
    ): PreparedRuntimeShell {
        val resolved = manifestResolver.resolve(
            spec = request.spec,
            useCache = request.allowCachedManifest
        )
        val manifest = resolved.manifest
        if (manifest.deliveryMode == RuntimeShellDeliveryMode.EMBEDDED) {
            return PreparedRuntimeShell(
                descriptor = resolved.descriptor,
                manifest = manifest,
                source = RuntimeShellSource.EMBEDDED
            )
        }

        // A stored activation counts only when its version equals the manifest's; any other
        // version skips reuse and goes on to a fresh download.
        val activated = catalogManager.readActivatedVersion(manifest.runtimeId)
            ?.takeIf { it.runtimeVersion == manifest.runtimeVersion }
        val reusableInstallDir = activated
            ?.let { File(it.installDirPath) }
            ?.takeIf {
                // Reuse needs every check to pass: an existing directory, metadata agreeing on
                // each field, all required files, and at least one native library.
                it.exists() && it.isDirectory &&
                    matchesInstallMetadata(it, manifest) &&
                    isRuntimeComplete(it, manifest)
            }
        if (reusableInstallDir != null) {
            return PreparedRuntimeShell(
                descriptor = resolved.descriptor,
                manifest = manifest,
                source = RuntimeShellSource.DOWNLOADED,
                installedShell = InstalledRuntimeShell(
                    runtimeId = manifest.runtimeId,
                    runtimeVersion = manifest.runtimeVersion,
                    installDir = reusableInstallDir
                )
            )
        }

        // The download must finish before the install, because the installer reads the archive
        // file the download produced.
        val downloaded = downloadManager.downloadPackage(manifest, listener)
        try {
            val installed = installManager.installPackage(manifest, downloaded.archiveFile, listener)
            return PreparedRuntimeShell(
                descriptor = resolved.descriptor,
                manifest = manifest,
                source = RuntimeShellSource.DOWNLOADED,
                installedShell = installed
            )
        } catch (error: Throwable) {
            // Hash mismatch or corrupt zip: delete the downloaded archive.
            if (error.isCorruptDownloadError()) {
                // runCatching keeps a failed delete from hiding the original error, which is
                // rethrown either way; other errors leave the archive on disk.
                runCatching { downloaded.archiveFile.delete() }
            }
            throw error
        }
    }

    private fun matchesInstallMetadata(installDir: File, manifest: RuntimeShellManifest): Boolean {
        val metadataFile = File(installDir, ".runtime_shell_install.json")
        if (!metadataFile.exists() || !metadataFile.isFile) {
            return false
        }
        // A metadata file that can't be read or parsed as JSON counts as a mismatch rather than an
        // error.
        val metadata = runCatching { JSONObject(metadataFile.readText()) }.getOrElse { return false }
        if (metadata.optString("runtimeId") != manifest.runtimeId ||
            metadata.optString("runtimeVersion") != manifest.runtimeVersion
        ) {
            return false
        }
        // ABIs are compared as one comma-joined string, so order matters:
        // ["arm64-v8a","armeabi-v7a"] only matches "arm64-v8a,armeabi-v7a". A missing sizeBytes
        // reads as -1.
        return metadata.optString("sha256") == manifest.sha256 &&
            metadata.optLong("sizeBytes", -1L) == manifest.sizeBytes &&
            metadata.optString("nativeLibraryName") == manifest.nativeLibraryName &&
            metadata.optString("abis") == manifest.abis.joinToString(",")
    }

    private fun isRuntimeComplete(installDir: File, manifest: RuntimeShellManifest): Boolean {
        // Only existence is checked here, not file contents.
        val hasRequiredFiles = REQUIRED_FILES.all { relativePath ->
            File(installDir, relativePath).exists()
        }
        if (!hasRequiredFiles) {
            return false
        }

        // An empty ABI list falls back to the two supported ABIs. One ABI holding the library is
        // enough: nativeLibraryName "game" needs lib/arm64-v8a/libgame.so or
        // lib/armeabi-v7a/libgame.so.
        val abis = manifest.abis.ifEmpty { SUPPORTED_ABIS }
        return abis.any { abi ->
            File(installDir, "lib/$abi/lib${manifest.nativeLibraryName}.so").exists()
        }
    }

    private companion object {
        val SUPPORTED_ABIS = listOf("arm64-v8a", "armeabi-v7a")
        val REQUIRED_FILES = listOf(
            "application.js",
            "jsb-adapter/web-adapter.js",
            "jsb-adapter/engine-adapter.js",
            "src/system.bundle.js",
            "src/import-map.json",
            "src/cocos-js/cc.js",
            "assets/internal/index.js",
            "assets/internal/cc.config.json"
        )
    }

    /**
     * An error counts as corrupt when it is a ZipException, an EOFException, or its message is
     * exactly "sha256 mismatch", ignoring case.
     */
    private fun Throwable.isCorruptDownloadError(): Boolean {
        val message = message.orEmpty()
        return this is ZipException ||
            this is EOFException ||
            message.equals("sha256 mismatch", ignoreCase = true)
    }
}
