/*
 * Lays out where each runtime shell's files live under the app's private files directory: cached
 * descriptor and manifest JSON, downloaded zip archives, per-version install directories, and a
 * "current" pointer JSON naming the activated version. Every path helper runs ids and versions
 * through sanitizeFileName and creates parent directories on demand, so callers only receive paths
 * and do the downloading and unpacking themselves. The suspend methods run JSON reads and writes
 * on Dispatchers.IO. Writes go through a temp file. activateVersion records the pointer, while
 * pruneVersions removes other versions' install directories and archives.
 */
package com.lannevel.gameruntime.runtimepkg

import android.content.Context
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * 文件职责：运行时壳目录管理器。
 *
 * 当前主功能：
 * - 管理 descriptor / manifest / 版本安装目录 / current 指针。
 */
class RuntimeShellCatalogManager(
    private val context: Context
) {
    private val rootDir: File by lazy {
        File(context.filesDir, "game_runtime/runtime_shells")
    }

    private val descriptorsDir: File by lazy {
        File(rootDir, "descriptors")
    }

    private val manifestsDir: File by lazy {
        File(rootDir, "manifests")
    }

    private val packagesDir: File by lazy {
        File(rootDir, "packages")
    }

    private val installsDir: File by lazy {
        File(rootDir, "installs")
    }

    private val currentDir: File by lazy {
        File(rootDir, "current")
    }

    suspend fun cacheDescriptor(descriptor: RuntimeShellDescriptor) {
        withContext(Dispatchers.IO) {
            writeJsonFile(descriptorFile(descriptor.runtimeId), descriptor.toJson())
        }
    }

    suspend fun cacheManifest(manifest: RuntimeShellManifest) {
        withContext(Dispatchers.IO) {
            writeJsonFile(manifestFile(manifest.runtimeId), manifest.toJson())
        }
    }

    suspend fun readDescriptor(runtimeId: String): RuntimeShellDescriptor? {
        return withContext(Dispatchers.IO) {
            readJsonFile(descriptorFile(runtimeId))?.let(RuntimeShellDescriptor::fromJson)
        }
    }

    suspend fun readManifest(runtimeId: String): RuntimeShellManifest? {
        return withContext(Dispatchers.IO) {
            readJsonFile(manifestFile(runtimeId))?.let(RuntimeShellManifest::fromJson)
        }
    }

    /**
     * Only the per-runtime parent is created here, so the returned version directory may not exist
     * yet, for example installs/<id>/<version>.
     */
    fun versionInstallDir(runtimeId: String, runtimeVersion: String): File {
        return File(ensureDirectory(getRuntimeInstallDir(runtimeId)), sanitizeFileName(runtimeVersion))
    }

    fun archiveFile(runtimeId: String, runtimeVersion: String): File {
        return File(ensureDirectory(getPackageDir(runtimeId)), "${sanitizeFileName(runtimeVersion)}.zip")
    }

    fun partialArchiveFile(runtimeId: String, runtimeVersion: String): File {
        return File(ensureDirectory(getPackageDir(runtimeId)), "${sanitizeFileName(runtimeVersion)}.zip.part")
    }

    /**
     * Sits beside the version directories with a ".staging" suffix, which pruneVersions
     * deliberately leaves alone.
     */
    fun stagingFile(runtimeId: String, runtimeVersion: String): File {
        return File(ensureDirectory(getRuntimeInstallDir(runtimeId)), "${sanitizeFileName(runtimeVersion)}.staging")
    }

    fun currentPointerFile(runtimeId: String): File {
        return File(ensureDirectory(currentDir), "${sanitizeFileName(runtimeId)}.json")
    }

    /**
     * Example with keep "1.2": installs/<id>/1.1 is deleted while 1.2 and 1.1.staging stay, and
     * packages/<id>/1.1.zip is deleted while 1.2.zip and 1.2.zip.part stay.
     */
    fun pruneVersions(runtimeId: String, keepRuntimeVersion: String) {
        val safeKeep = sanitizeFileName(keepRuntimeVersion)
        // The per-runtime directory itself is not created here, so listFiles returns null for an
        // unknown runtime and the loop is skipped.
        getRuntimeInstallDir(runtimeId).listFiles()?.forEach { child ->
            if (child.name != safeKeep && !child.name.endsWith(".staging")) {
                child.deleteRecursively()
            }
        }
        getPackageDir(runtimeId).listFiles()?.forEach { child ->
            if (!child.name.startsWith("$safeKeep.")) {
                child.deleteRecursively()
            }
        }
    }

    suspend fun activateVersion(manifest: RuntimeShellManifest, installDir: File): ActivatedRuntimeShell {
        return withContext(Dispatchers.IO) {
            // The pointer stores the absolute install path, so readers can open it without
            // rebuilding it from id and version.
            val activated = ActivatedRuntimeShell(
                runtimeId = manifest.runtimeId,
                runtimeVersion = manifest.runtimeVersion,
                installDirPath = installDir.absolutePath,
                activatedAtMs = System.currentTimeMillis()
            )
            writeJsonFile(currentPointerFile(manifest.runtimeId), activated.toJson())
            activated
        }
    }

    suspend fun readActivatedVersion(runtimeId: String): ActivatedRuntimeShell? {
        return withContext(Dispatchers.IO) {
            // Returns null both when nothing was activated and when the pointer file cannot be
            // parsed.
            readJsonFile(currentPointerFile(runtimeId))?.let(ActivatedRuntimeShell::fromJson)
        }
    }

    private fun descriptorFile(runtimeId: String): File {
        return File(ensureDirectory(descriptorsDir), "${sanitizeFileName(runtimeId)}.json")
    }

    private fun manifestFile(runtimeId: String): File {
        return File(ensureDirectory(manifestsDir), "${sanitizeFileName(runtimeId)}.json")
    }

    private fun getRuntimeInstallDir(runtimeId: String): File {
        return File(ensureDirectory(installsDir), sanitizeFileName(runtimeId))
    }

    private fun getPackageDir(runtimeId: String): File {
        return File(ensureDirectory(packagesDir), sanitizeFileName(runtimeId))
    }

    private fun ensureDirectory(directory: File): File {
        directory.mkdirs()
        return directory
    }

    private fun sanitizeFileName(value: String): String {
        // Any character outside letters, digits, dot, underscore and hyphen becomes "_", for
        // example "v 1/2" becomes "v_1_2".
        val normalized = value.trim().replace(Regex("[^A-Za-z0-9._-]"), "_")
        // Names made only of dots, such as ".." , become underscores so they cannot refer to the
        // current or parent directory.
        if (normalized.isNotEmpty() && normalized.all { it == '.' }) {
            return normalized.replace('.', '_')
        }
        // An empty or whitespace-only input maps to "default", so every caller still gets a usable
        // name.
        return normalized.ifBlank { "default" }
    }

    private fun readJsonFile(file: File): JSONObject? {
        if (!file.exists() || !file.isFile) {
            return null
        }
        // Malformed content is treated like a missing file, so callers see only null.
        return runCatching { JSONObject(file.readText()) }.getOrNull()
    }

    // 先写临时文件再替换目标文件；重命名失败时退回到复制
    private fun writeJsonFile(file: File, json: JSONObject) {
        file.parentFile?.let(::ensureDirectory)
        // The temp file lives in the same directory as the target, so the rename stays within one
        // directory.
        val tempFile = File(file.parentFile, "${file.name}.tmp")
        tempFile.writeText(json.toString())
        // The old target is removed first so renameTo has nothing to overwrite.
        if (file.exists()) {
            file.delete()
        }
        if (!tempFile.renameTo(file)) {
            tempFile.copyTo(file, overwrite = true)
            tempFile.delete()
        }
    }

    companion object
}
