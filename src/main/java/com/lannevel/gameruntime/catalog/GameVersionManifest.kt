/*
 * Describes one downloadable game version: where its package can be fetched, its expected size and
 * SHA-256, where execution starts, the runtime and bridge it needs, and free-form string metadata.
 * fromJson accepts camelCase or snake_case keys through the JsonHelpers extensions and fills
 * blanks with the same defaults as the constructor. toJson writes only camelCase keys, which
 * fromJson tries first, so a written manifest reads back the same way.
 */
package com.lannevel.gameruntime.catalog

import org.json.JSONArray
import org.json.JSONObject

data class GameVersionManifest(
    val gameId: String,
    val version: String,
    val packageUrls: List<String>,
    val packageObjectKeys: List<String> = emptyList(),
    val packageSizeBytes: Long = -1L,
    val sha256: String = "",
    val entryRoot: String = "data",
    val entryFile: String = "main.js",
    val minRuntimeVersion: String? = null,
    val packageLayoutVersion: Int = 1,
    val bridgeProtocolVersion: String = "game-runtime/1.0",
    val metadata: Map<String, String> = emptyMap(),
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("gameId", gameId)
        put("version", version)
        put("packageUrls", JSONArray().apply { packageUrls.forEach { put(it) } })
        put("packageObjectKeys", JSONArray().apply { packageObjectKeys.forEach { put(it) } })
        put("packageSizeBytes", packageSizeBytes)
        put("sha256", sha256)
        put("entryRoot", entryRoot)
        put("entryFile", entryFile)
        // A null minimum runtime version is written as an empty string, and fromJson's ifBlank
        // turns that back into null, so null survives the round trip.
        put("minRuntimeVersion", minRuntimeVersion ?: "")
        put("packageLayoutVersion", packageLayoutVersion)
        put("bridgeProtocolVersion", bridgeProtocolVersion)
        // Metadata is nested as its own object, and fromJson reads every value back as a string.
        put("metadata", JSONObject().apply {
            metadata.forEach { (key, value) -> put(key, value) }
        })
    }

    companion object {
        /**
         * version and sha256 are read only under their camelCase names. packageObjectKeys
         * concatenates values from all four keys in the listed order, so
         * {"packageObjectKey":"a","package_object_keys":["b"]} yields [b, a]. A missing size stays
         * -1 and a missing layout version stays 1.
         */
        fun fromJson(json: JSONObject): GameVersionManifest = GameVersionManifest(
            gameId = json.optStringOrFallback("gameId", "game_id"),
            version = json.optString("version"),
            packageUrls = json.optStringList("packageUrls", "package_urls"),
            packageObjectKeys = json.optStringList(
                "packageObjectKeys",
                "package_object_keys",
                "packageObjectKey",
                "package_object_key"
            ),
            packageSizeBytes = json.optLong("packageSizeBytes", "package_size_bytes", -1L),
            sha256 = json.optString("sha256"),
            entryRoot = json.optStringOrFallback("entryRoot", "entry_root").ifBlank { "data" },
            entryFile = json.optStringOrFallback("entryFile", "entry_file").ifBlank { "main.js" },
            minRuntimeVersion = json.optStringOrFallback("minRuntimeVersion", "min_runtime_version").ifBlank { null },
            packageLayoutVersion = json.optInt("packageLayoutVersion", "package_layout_version", 1),
            bridgeProtocolVersion = json.optStringOrFallback("bridgeProtocolVersion", "bridge_protocol_version").ifBlank { "game-runtime/1.0" },
            metadata = json.optJSONObject("metadata")?.jsonToStringMap().orEmpty(),
        )
    }
}
