/*
 * Converts release-service JSON into game and runtime release responses through lenient helpers
 * built on optValue. Missing keys, JSON nulls and blank text read as null, arrays may arrive as
 * arrays or as JSON text, and numbers or booleans may arrive as strings, so a malformed field
 * gives null, an empty list or a default rather than an error.
 */
package com.lannevel.porostwo.business.normalgamerelease.data

import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseGameResponse
import com.lannevel.porostwo.business.normalgamerelease.model.NormalGameReleaseRuntimeResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Arguments are positional, so their order must match the NormalGameReleaseGameResponse
 * constructor; package_urls becomes an empty list when absent.
 */
fun parseNormalGameReleaseGameResponse(data: JSONObject): NormalGameReleaseGameResponse {
    return NormalGameReleaseGameResponse(
        optString(data, "game_type"),
        optString(data, "game_id"),
        optString(data, "game_name"),
        optString(data, "game_icon"),
        optString(data, "game_banner"),
        optString(data, "engine_type"),
        optString(data, "bridge_protocol_version"),
        optString(data, "version"),
        optString(data, "manifest_url"),
        optString(data, "manifest_sha256"),
        optString(data, "package_url"),
        toStringList(optArray(data, "package_urls")),
        optLong(data, "package_size_bytes"),
        optString(data, "md5"),
        optString(data, "sha256"),
        optString(data, "entry_root"),
        optString(data, "entry_file"),
        optString(data, "min_runtime_version"),
        optString(data, "public_base_url"),
        optString(data, "session_token")
    )
}

fun parseNormalGameReleaseRuntimeResponse(data: JSONObject): NormalGameReleaseRuntimeResponse {
    // The three flags default to true when missing, null or of another type, but an explicit
    // false, 0 or any string other than "true" or "1" turns them off.
    return NormalGameReleaseRuntimeResponse(
        optString(data, "runtime_id"),
        optString(data, "engine_type"),
        optString(data, "engine_version"),
        optString(data, "runtime_version"),
        optString(data, "bridge_protocol_version"),
        optString(data, "manifest_url"),
        optString(data, "manifest_sha256"),
        optString(data, "download_url"),
        toStringList(optArray(data, "download_urls")),
        optLong(data, "size_bytes"),
        optString(data, "md5"),
        optString(data, "sha256"),
        optString(data, "native_library_name"),
        toStringList(optArray(data, "abis")),
        optString(data, "delivery_mode"),
        optBoolean(data, "required") ?: true,
        optBoolean(data, "preload") ?: true,
        optBoolean(data, "require_downloaded_runtime_shell") ?: true
    )
}

/**
 * Takes a real array or a string of array text such as "[\"a\"]"; bad text or any other type
 * yields an empty array, so callers never get null.
 */
private fun optArray(obj: JSONObject, key: String): JSONArray {
    return when (val value = optValue(obj, key)) {
        null -> JSONArray()
        is JSONArray -> value
        is String -> runCatching { JSONArray(value) }.getOrElse { JSONArray() }
        else -> JSONArray()
    }
}

private fun optString(obj: JSONObject, key: String): String? {
    val value = optValue(obj, key) ?: return null
    return when (value) {
        is String -> value.ifBlank { null }
        else -> value.toString().ifBlank { null }
    }
}

private fun optLong(obj: JSONObject, key: String): Long? {
    // A whole number 1024 passes through optString as "1024"; a double 1.5 fails here and falls to
    // the Number branch, which truncates it to 1.
    optString(obj, key)?.toLongOrNull()?.let { return it }
    return when (val value = optValue(obj, key)) {
        is Number -> value.toLong()
        else -> null
    }
}

private fun optBoolean(obj: JSONObject, key: String): Boolean? {
    return when (val value = optValue(obj, key) ?: return null) {
        is Boolean -> value
        is Number -> value.toInt() != 0
        is String -> value.equals("true", ignoreCase = true) || value == "1"
        else -> null
    }
}

private fun toStringList(array: JSONArray): List<String> {
    val values = mutableListOf<String>()
    for (index in 0 until array.length()) {
        // Null entries, JSON nulls and blank items are dropped, so the list may be shorter than
        // the array.
        val value = array.opt(index) ?: continue
        if (value == JSONObject.NULL) continue
        val item = value.toString()
        if (item.isNotBlank()) {
            values += item
        }
    }
    return values
}

private fun optValue(obj: JSONObject, key: String): Any? {
    if (!obj.has(key)) return null
    val value = obj.opt(key) ?: return null
    return if (value == JSONObject.NULL) null else value
}
