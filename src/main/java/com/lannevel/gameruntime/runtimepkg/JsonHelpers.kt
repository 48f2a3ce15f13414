package com.lannevel.gameruntime.runtimepkg

import org.json.JSONArray
import org.json.JSONObject

/**
 * A blank primary value also falls back; if both are missing the result is "".
 */
internal fun JSONObject.getStringIfBlank(key: String, fallbackKey: String): String {
    return optString(key).ifBlank { optString(fallbackKey) }
}

/**
 * The fallback key is read only when the key is absent. A present value of the wrong type yields
 * default, not the fallback.
 */
internal fun JSONObject.getBooleanFallback(key: String, fallbackKey: String, default: Boolean): Boolean {
    return if (has(key)) optBoolean(key, default) else optBoolean(fallbackKey, default)
}

/**
 * Same rule as getBooleanFallback.
 */
internal fun JSONObject.getLongFallback(key: String, fallbackKey: String, default: Long): Long {
    return if (has(key)) optLong(key, default) else optLong(fallbackKey, default)
}

/**
 * Same rule as getBooleanFallback.
 */
internal fun JSONObject.getIntFallback(key: String, fallbackKey: String, default: Int): Int {
    return if (has(key)) optInt(key, default) else optInt(fallbackKey, default)
}

/** Accepts either JSONArray values or string-typed fields under the provided keys. */
internal fun JSONObject.getStringList(vararg keys: String): List<String> {
    // Values from all keys are joined in key order; duplicates are kept and blank strings dropped.
    val values = mutableListOf<String>()
    keys.forEach { key ->
        when (val value = opt(key)) {
            is JSONArray -> values += value.toStringList()
            is String -> if (value.isNotBlank()) values += value
            else -> Unit
        }
    }
    return values.toList()
}

internal fun JSONObject.toStringMap(): Map<String, String> {
    val values = mutableMapOf<String, String>()
    val iterator = keys()
    while (iterator.hasNext()) {
        val key = iterator.next()
        // Non-string values are stored in their optString text form.
        values[key] = optString(key)
    }
    return values
}

internal fun JSONArray.toStringList(): List<String> {
    val values = mutableListOf<String>()
    // Blank or non-string-convertible entries are skipped, so the list can be shorter than
    // length().
    for (index in 0 until length()) {
        val value = optString(index)
        if (value.isNotBlank()) {
            values.add(value)
        }
    }
    return values
}
