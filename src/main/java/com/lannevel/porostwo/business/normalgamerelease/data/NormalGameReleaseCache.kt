/*
 * Keeps server JSON for normal-game release responses as files keyed by type and id, so they can
 * be read back later by the same type and id. Game JSON has its session token fields stripped on
 * both write and read, while runtime JSON is kept as received. Readers rebuild response objects
 * marked as cached successes. File errors give null or are ignored rather than thrown.
 */
package com.lannevel.porostwo.business.normalgamerelease.data

import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseGameResponse
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseRuntimeResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.io.File

/**
 * Normal-game release cache, stored as JSON files in the app's files directory.
 */
object NormalGameReleaseCache {

    suspend fun cacheGame(type: String, id: String, response: NormalGameReleaseGameResponse) {
        val json = response.dataJsonFromServer?.takeIf { it.isNotBlank() } ?: return
        val safeJson = stripSessionToken(json)
        writeJson(gameFile(type, id), safeJson)

        // The JSON is also stored under the type and id the server reported, so a later read by
        // either key finds it. For example, a requested id "a b" and a reported id "a_b" both
        // sanitize to "a_b", so the file is written only once.
        val responseType = response.gameType?.takeIf { it.isNotBlank() } ?: type
        val responseId = response.gameId?.takeIf { it.isNotBlank() } ?: id
        if (fileKey(responseType, responseId) != fileKey(type, id)) {
            writeJson(gameFile(responseType, responseId), safeJson)
        }
    }

    suspend fun cacheRuntime(type: String, id: String, response: NormalGameReleaseRuntimeResponse) {
        val json = response.dataJsonFromServer?.takeIf { it.isNotBlank() } ?: return
        writeJson(runtimeFile(type, id), json)
    }

    suspend fun readGame(type: String, id: String): NormalGameReleaseGameResponse? {
        val raw = readJson(gameFile(type, id)) ?: return null
        val safeJson = stripSessionToken(raw)
        return runCatching {
            parseNormalGameReleaseGameResponse(JSONObject(safeJson)).apply {
                // Overwrites the status fields so callers see the cached copy as a success; a
                // parse failure returns null instead.
                code = 0
                msg = "cached release"
                dataJsonFromServer = safeJson
            }
        }.getOrNull()
    }

    suspend fun readRuntime(type: String, id: String): NormalGameReleaseRuntimeResponse? {
        val raw = readJson(runtimeFile(type, id)) ?: return null
        return runCatching {
            parseNormalGameReleaseRuntimeResponse(JSONObject(raw)).apply {
                code = 0
                msg = "cached release"
                dataJsonFromServer = raw
            }
        }.getOrNull()
    }

    private fun getReleaseCacheDir(): File = File(
        PorosApplication.context.filesDir,
        "normal_game_release"
    )

    private fun gameFile(type: String, id: String): File =
        File(getReleaseCacheDir(), "game_${fileKey(type, id)}.json")

    private fun runtimeFile(type: String, id: String): File =
        File(getReleaseCacheDir(), "runtime_${fileKey(type, id)}.json")

    private fun fileKey(type: String, id: String): String =
        "${sanitizeName(type)}_${sanitizeName(id)}"

    /**
     * Null or blank input becomes "default". Each character other than a letter, digit, dot,
     * underscore or hyphen becomes an underscore, so "a/b" gives "a_b".
     */
    private fun sanitizeName(name: String?): String {
        val raw = name?.trim().orEmpty()
        val sanitized = raw.replace(Regex("[^A-Za-z0-9._-]"), "_")
        return sanitized.ifBlank { "default" }
    }

    // Writes to a temporary file first, then moves it over the target (copying if the rename fails).
    private suspend fun writeJson(file: File, json: String): Result<Unit> = withContext(Dispatchers.IO) {
        runCatching {
            file.parentFile?.mkdirs()
            val tmp = File(file.parentFile, "${file.name}.tmp")
            tmp.writeText(json)
            // The old file is removed before the rename. If the rename still fails, the temp file
            // is copied over the target and then deleted.
            if (file.exists()) {
                file.delete()
            }
            if (!tmp.renameTo(file)) {
                tmp.copyTo(file, overwrite = true)
                tmp.delete()
            }
        }
    }

    /**
     * A missing file, a directory or a read error all give null.
     */
    private suspend fun readJson(file: File): String? = withContext(Dispatchers.IO) {
        runCatching {
            if (file.exists() && file.isFile) file.readText() else null
        }.getOrNull()
    }

    /**
     * Removes only top-level token keys, in both spellings. Input that is not a JSON object is
     * returned unchanged.
     */
    private fun stripSessionToken(json: String): String {
        return runCatching {
            val obj = JSONObject(json)
            obj.remove("session_token")
            obj.remove("sessionToken")
            obj.toString()
        }.getOrElse { json }
    }
}
