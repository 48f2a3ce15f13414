/*
 * Stores game descriptors, version manifests and activation records as JSON under the app's
 * private files directory, and builds the paths for downloaded packages, partial downloads,
 * staging files and install directories. Every path passes through sanitizeName, and the path
 * getters create their parent directories as a side effect, even when a caller only reads. Writes
 * go through a temporary file that is then renamed into place. Reads give null for missing or
 * unparseable files. pruneOldVersions then removes install and package entries for versions other
 * than the kept one.
 */
package com.lannevel.gameruntime.catalog

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * 游戏运行时元数据管理器。
 */
class GameCatalogManager(
    private val context: Context
) {

    /**
     * All storage sits under filesDir/game_runtime, and lazy delays touching the Context until
     * first use.
     */
    private val runtimeDir by lazy { File(context.filesDir, "game_runtime") }
    private val descriptorsDir by lazy { File(runtimeDir, "descriptors") }
    private val manifestsDir by lazy { File(runtimeDir, "manifests") }
    private val packagesDir by lazy { File(runtimeDir, "packages") }
    private val installsDir by lazy { File(runtimeDir, "installs") }
    private val currentDir by lazy { File(runtimeDir, "current") }

    suspend fun cacheDescriptor(descriptor: GameDescriptor) = withContext(Dispatchers.IO) {
        writeJsonFile(descriptorFile(descriptor.gameId), descriptor.toJson())
    }

    /**
     * The manifest is saved twice: once per version, and once as the game's latest copy, which
     * readManifest returns when no version is given.
     */
    suspend fun cacheManifest(manifest: GameVersionManifest) = withContext(Dispatchers.IO) {
        writeJsonFile(versionManifestFile(manifest.gameId, manifest.version), manifest.toJson())
        writeJsonFile(manifestFile(manifest.gameId), manifest.toJson())
    }

    suspend fun activateVersion(
        manifest: GameVersionManifest,
        installDir: File
    ): ActivatedGameVersion = withContext(Dispatchers.IO) {
        // Only the path is recorded; nothing checks that installDir exists, and the timestamp
        // comes from the wall clock.
        ActivatedGameVersion(
            gameId = manifest.gameId,
            version = manifest.version,
            installDirPath = installDir.absolutePath,
            activatedAtMs = System.currentTimeMillis()
        ).also { activated ->
            writeJsonFile(activeVersionFile(manifest.gameId), activated.toJson())
        }
    }

    suspend fun readDescriptor(gameId: String): GameDescriptor? = withContext(Dispatchers.IO) {
        readJsonFile(descriptorFile(gameId))?.let(GameDescriptor::fromJson)
    }

    suspend fun readManifest(gameId: String, version: String? = null): GameVersionManifest? = withContext(Dispatchers.IO) {
        // A null, empty or whitespace-only version falls back to the latest manifest copy.
        val file = if (version.isNullOrBlank()) {
            manifestFile(gameId)
        } else {
            versionManifestFile(gameId, version)
        }
        readJsonFile(file)?.let(GameVersionManifest::fromJson)
    }

    suspend fun readActivatedVersion(gameId: String): ActivatedGameVersion? = withContext(Dispatchers.IO) {
        readJsonFile(activeVersionFile(gameId))?.let(ActivatedGameVersion::fromJson)
    }

    fun descriptorFile(gameId: String): File {
        return File(ensureDir(descriptorsDir), "${sanitizeName(gameId)}.json")
    }

    fun manifestFile(gameId: String): File {
        return File(ensureDir(manifestsDir), "${sanitizeName(gameId)}.json")
    }

    fun versionManifestFile(gameId: String, version: String): File {
        return File(ensureDir(resolveGameManifestDir(gameId)), "${sanitizeName(version)}.json")
    }

    fun activeVersionFile(gameId: String): File {
        return File(ensureDir(currentDir), "${sanitizeName(gameId)}.json")
    }

    fun packageFile(gameId: String, version: String): File {
        return File(ensureDir(resolveGamePackageDir(gameId)), "${sanitizeName(version)}.zip")
    }

    fun partialPackageFile(gameId: String, version: String): File {
        return File(ensureDir(resolveGamePackageDir(gameId)), "${sanitizeName(version)}.zip.part")
    }

    fun stagingFile(gameId: String, version: String): File {
        return File(ensureDir(resolveGameInstallDir(gameId)), "${sanitizeName(version)}.staging")
    }

    fun versionInstallDir(gameId: String, version: String): File {
        return File(ensureDir(resolveGameInstallDir(gameId)), sanitizeName(version))
    }

    /**
     * Runs on the caller's thread. With keepVersion "1.2", installs keeps "1.2" and any
     * "*.staging" entry, and packages keeps names starting "1.2.", such as "1.2.zip" and
     * "1.2.zip.part". A game directory that does not exist yet makes listFiles return null, so
     * nothing is deleted.
     */
    fun pruneOldVersions(
        gameId: String,
        keepVersion: String
    ) {
        val safeVersion = sanitizeName(keepVersion)
        resolveGameInstallDir(gameId).listFiles()?.forEach { child ->
            if (child.name != safeVersion && !child.name.endsWith(".staging")) {
                child.deleteRecursively()
            }
        }
        resolveGamePackageDir(gameId).listFiles()?.forEach { child ->
            if (!child.name.startsWith("$safeVersion.")) {
                child.deleteRecursively()
            }
        }
    }

    private fun resolveGameManifestDir(gameId: String): File {
        return File(ensureDir(manifestsDir), sanitizeName(gameId))
    }

    private fun resolveGamePackageDir(gameId: String): File {
        return File(ensureDir(packagesDir), sanitizeName(gameId))
    }

    private fun resolveGameInstallDir(gameId: String): File {
        return File(ensureDir(installsDir), sanitizeName(gameId))
    }

    private fun ensureDir(dir: File): File {
        dir.mkdirs()
        return dir
    }

    /**
     * Example: " my game/v1 " trims to "my game/v1" and becomes "my_game_v1". ".." becomes "__",
     * so a name can never be a "." or ".." path segment. Blank input becomes "default". Different
     * inputs can map to the same name, such as "a b" and "a_b".
     */
    private fun sanitizeName(value: String): String {
        return value.trim().replace(Regex("[^A-Za-z0-9._-]"), "_")
            .let { if (it.all { c -> c == '.' }) it.replace('.', '_') else it }
            .ifBlank { "default" }
    }

    private fun writeJsonFile(file: File, jsonObject: JSONObject) {
        val parent = file.parentFile
        if (parent != null) {
            ensureDir(parent)
        }
        // The temporary file shares the target's directory, so the rename stays within one
        // filesystem.
        val tmpFile = File(file.parentFile, "${file.name}.tmp")
        tmpFile.writeText(jsonObject.toString())
        // The old file is deleted first because File.renameTo can fail when the target exists on
        // some platforms. Copying is the fallback when the rename still fails.
        if (file.exists()) {
            file.delete()
        }
        if (!tmpFile.renameTo(file)) {
            tmpFile.copyTo(file, overwrite = true)
            tmpFile.delete()
        }
    }

    private fun readJsonFile(file: File): JSONObject? {
        // A directory at this path is treated the same as a missing file.
        if (!file.exists() || !file.isFile) {
            return null
        }
        // Unreadable or malformed content also gives null, so callers cannot tell it apart from a
        // missing file.
        return runCatching {
            JSONObject(file.readText())
        }.getOrNull()
    }

    companion object
}
