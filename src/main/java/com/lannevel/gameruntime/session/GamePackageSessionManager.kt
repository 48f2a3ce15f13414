/*
 * Turns a game request into a package ready to launch. It first resolves the descriptor and
 * manifest and reports both to the optional listener. It then tries three sources in order: a
 * caller-supplied local directory, an already installed version directory whose metadata matches
 * the manifest, and finally a download followed by an install. Install directories and activation
 * records come from the shared catalog manager. A reused installed package is activated unless the
 * catalog already points at it. The local and downloaded branches only read the current
 * activation. Download and install progress both reach the listener through onDownloaded.
 */
package com.lannevel.gameruntime.session

import android.content.Context
import com.lannevel.gameruntime.catalog.ActivatedGameVersion
import com.lannevel.gameruntime.catalog.GameCatalogManager
import com.lannevel.gameruntime.catalog.GameVersionManifest
import com.lannevel.gameruntime.download.DownloadProgressListener
import com.lannevel.gameruntime.download.GameDownloadManager
import com.lannevel.gameruntime.download.GamePackageProgress
import com.lannevel.gameruntime.install.GameInstallManager
import com.lannevel.gameruntime.install.InstalledGamePackage
import java.io.EOFException
import java.io.File
import java.util.zip.ZipException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * 统一收口“descriptor -> manifest -> install | download+install”主链路。
 */
class GamePackageSessionManager(
        context: Context,
        private val catalogManager: GameCatalogManager = GameCatalogManager(context),
        private val manifestResolver: GameManifestResolver = GameManifestResolver(catalogManager),
        private val downloadManager: GameDownloadManager = GameDownloadManager(catalogManager),
        private val installManager: GameInstallManager = GameInstallManager(catalogManager),
) {

    /**
     * Returns on the first source that yields an existing entry root and entry file. When
     * preferInstalled is false, the installed check is skipped, so anything not served from
     * localDir is downloaded again.
     */
    suspend fun prepare(
            request: GamePackageRequest,
            listener: GamePackageListener?,
    ): PreparedGamePackage {
        val resolvedManifest =
                manifestResolver.resolve(
                        spec = request.spec,
                        allowCachedManifest = request.allowCachedManifest,
                )
        listener?.onDescriptorLoaded(resolvedManifest.descriptor)
        listener?.onManifestLoaded(resolvedManifest.manifest)

        val manifest = resolvedManifest.manifest
        // A blank or whitespace-only localDir counts as unset, so File("") is never probed.
        val localDir = request.spec.localDir?.takeIf { it.isNotBlank() }
        // A local directory is accepted on entry-file presence alone: unlike installed
        // directories, it needs no metadata file and no hash or size match.
        val localInstalledPackage = localDir?.let { resolveLocalPackage(manifest, File(it)) }
        if (localInstalledPackage != null) {
            return PreparedGamePackage(
                    descriptor = resolvedManifest.descriptor,
                    manifest = manifest,
                    source = GamePackageSource.LOCAL,
                    installedPackage = localInstalledPackage,
                    activatedVersion = catalogManager.readActivatedVersion(manifest.gameId),
            )
        }

        if (request.preferInstalled) {
            val installedPackage = resolveInstalledPackage(manifest)
            if (installedPackage != null) {
                val activatedVersion = ensureActivatedVersion(manifest, installedPackage)
                return PreparedGamePackage(
                        descriptor = resolvedManifest.descriptor,
                        manifest = manifest,
                        source = GamePackageSource.INSTALLED,
                        installedPackage = installedPackage,
                        activatedVersion = activatedVersion,
                )
            }
        }

        // Throws IllegalArgumentException before any network work, and only after the local and
        // installed options have produced nothing.
        require(manifest.packageUrls.isNotEmpty()) {
            "game package urls are empty for ${manifest.gameId}:${manifest.version}"
        }

        // Download and install each get their own adapter, but both forward to onDownloaded, so
        // the listener cannot tell the two phases apart by callback.
        val downloadResult =
                downloadManager.downloadPackage(
                        manifest = manifest,
                        listener = createProgressListener(listener),
                )
        val installedPackage =
                try {
                    installManager.installPackage(
                            manifest = manifest,
                            archiveFile = downloadResult.archiveFile,
                            listener = createProgressListener(listener),
                    )
                } catch (throwable: Throwable) {
                    // Only failures that look like a damaged archive delete the file, forcing a
                    // fresh fetch next time; other failures leave it on disk. runCatching swallows
                    // errors from delete, so the install failure is what propagates in every case.
                    if (throwable.isRecoverableInstallFailure()) {
                        runCatching { downloadResult.archiveFile.delete() }
                    }
                    throw throwable
                }
        return PreparedGamePackage(
                descriptor = resolvedManifest.descriptor,
                manifest = manifest,
                source = GamePackageSource.DOWNLOADED,
                installedPackage = installedPackage,
                activatedVersion = catalogManager.readActivatedVersion(manifest.gameId),
        )
    }

    /**
     * A null listener yields a null adapter, so the download and install managers receive no
     * callback object at all.
     */
    private fun createProgressListener(listener: GamePackageListener?): DownloadProgressListener? {
        if (listener == null) {
            return null
        }
        return object : DownloadProgressListener {
            override fun onProgress(progress: GamePackageProgress) {
                listener.onDownloaded(progress)
            }
        }
    }

    /**
     * Reuses the stored activation only if both version and absolute install path match. For
     * example, activated 1.2.0 in the same directory is returned as is, while activated 1.1.0
     * leads to activateVersion being called for the manifest.
     */
    private suspend fun ensureActivatedVersion(
            manifest: GameVersionManifest,
            installedPackage: InstalledGamePackage,
    ): ActivatedGameVersion {
        val activatedVersion = catalogManager.readActivatedVersion(manifest.gameId)
        if (activatedVersion != null &&
                        activatedVersion.version == manifest.version &&
                        activatedVersion.installDirPath == installedPackage.installDir.absolutePath
        ) {
            return activatedVersion
        }
        return catalogManager.activateVersion(manifest, installedPackage.installDir)
    }

    /**
     * Runs on the IO dispatcher because it touches the filesystem. A directory that exists but
     * fails the metadata check returns null, which pushes prepare toward a download.
     */
    private suspend fun resolveInstalledPackage(
            manifest: GameVersionManifest,
    ): InstalledGamePackage? = withContext(Dispatchers.IO) {
        val installDir = catalogManager.versionInstallDir(manifest.gameId, manifest.version)
        if (!installDir.exists() || !installDir.isDirectory) {
            return@withContext null
        }
        if (!hasMatchingInstallMetadata(installDir, manifest)) {
            return@withContext null
        }
        return@withContext createInstalledPackage(manifest, installDir)
    }

    private suspend fun resolveLocalPackage(
            manifest: GameVersionManifest,
            localDir: File,
    ): InstalledGamePackage? = withContext(Dispatchers.IO) {
        if (!localDir.exists() || !localDir.isDirectory) {
            return@withContext null
        }
        return@withContext createInstalledPackage(manifest, localDir)
    }

    /**
     * Returns null unless the entry root is a directory and the entry file is a regular file; no
     * other file in the package is checked.
     */
    private fun createInstalledPackage(
            manifest: GameVersionManifest,
            installDir: File,
    ): InstalledGamePackage? {
        val entryRoot = resolveEntryRoot(installDir, manifest.entryRoot)
        val entryFile = File(entryRoot, manifest.entryFile)
        if (!entryRoot.exists() || !entryRoot.isDirectory || !entryFile.exists() || !entryFile.isFile) {
            return null
        }

        return InstalledGamePackage(
                gameId = manifest.gameId,
                version = manifest.version,
                installDir = installDir,
                entryRootDir = entryRoot,
                entryFile = entryFile,
        )
    }

    /**
     * One leading and one trailing slash are dropped after trimming. For example, " /web/ "
     * becomes "web", giving installDir/web, while "" or "/" maps to installDir itself.
     */
    private fun resolveEntryRoot(installDir: File, entryRoot: String): File {
        val normalizedEntryRoot = entryRoot.trim().removePrefix("/").removeSuffix("/")
        return if (normalizedEntryRoot.isBlank()) {
            installDir
        } else {
            File(installDir, normalizedEntryRoot)
        }
    }

    // 安装元数据不匹配时，认为安装目录不可复用，走保守重装分支。
    private fun hasMatchingInstallMetadata(installDir: File, manifest: GameVersionManifest): Boolean {
        val metadataFile = File(installDir, ".game_package_install.json")
        if (!metadataFile.exists() || !metadataFile.isFile) {
            return false
        }
        return try {
            // Every field must match exactly. optString yields "" for absent keys, and optLong
            // falls back to -1, so a missing size matches only a manifest size of -1. Malformed or
            // unreadable JSON lands in the catch and counts as a mismatch.
            val json = JSONObject(metadataFile.readText())
            json.optString("gameId") == manifest.gameId &&
                    json.optString("version") == manifest.version &&
                    json.optString("sha256") == manifest.sha256 &&
                    json.optLong("packageSizeBytes", -1L) == manifest.packageSizeBytes &&
                    json.optString("entryRoot") == manifest.entryRoot &&
                    json.optString("entryFile") == manifest.entryFile
        } catch (_: Throwable) {
            false
        }
    }

    /**
     * Matches ZipException, EOFException, or any message containing "sha256 mismatch" in any
     * letter case. For example, "SHA256 Mismatch for archive" qualifies.
     */
    private fun Throwable.isRecoverableInstallFailure(): Boolean {
        return this is ZipException ||
                this is EOFException ||
                message?.contains("sha256 mismatch", ignoreCase = true) == true
    }
}
