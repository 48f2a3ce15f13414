/*
 * Reads JSONObject fields that may sit under more than one key name, with public extensions on
 * JSONObject wrapping private helpers. Strings switch to the fallback key when the primary is
 * blank, numbers only when the primary key is absent, and string lists gather from every key
 * given.
 */
package com.lannevel.gameruntime.catalog

import org.json.JSONArray
import org.json.JSONObject

/**
 * Blank elements are dropped, and optString turns a non-string element such as 3 into "3".
 */
private fun toStringList(array: JSONArray): List<String> = buildList {
    for (index in 0 until array.length()) {
        val value = array.optString(index)
        if (value.isNotBlank()) {
            add(value)
        }
    }
}

// Gathers non-blank strings from every key, whether stored as a single string or as an array.
private fun collectStrings(json: JSONObject, vararg keys: String): List<String> = buildList {
    // Values that are neither an array nor a string, such as numbers or objects, are skipped, and
    // duplicates across keys are kept.
    keys.forEach { key ->
        when (val raw = json.opt(key)) {
            is JSONArray -> addAll(toStringList(raw))
            is String -> if (raw.isNotBlank()) add(raw)
        }
    }
}

/**
 * A blank primary counts as missing: {"entryRoot":" ","entry_root":"game"} returns "game", and if
 * both keys are absent the result is empty.
 */
private fun optStringWithFallback(json: JSONObject, primary: String, fallback: String): String {
    val value = json.optString(primary)
    return if (value.isNullOrBlank()) json.optString(fallback) else value
}

/**
 * Only the presence of the primary key decides: if it exists but is not numeric, the default is
 * returned and the fallback key is never read.
 */
private fun optLongWithFallback(json: JSONObject, primary: String, fallback: String, default: Long): Long =
    if (json.has(primary)) json.optLong(primary, default) else json.optLong(fallback, default)

private fun optIntWithFallback(json: JSONObject, primary: String, fallback: String, default: Int): Int =
    if (json.has(primary)) json.optInt(primary, default) else json.optInt(fallback, default)

/**
 * Keeps the object's key iteration order and stores each value in its string form.
 */
private fun buildStringMap(json: JSONObject): Map<String, String> {
    val keys = json.keys()
    val result = linkedMapOf<String, String>()
    while (keys.hasNext()) {
        val key = keys.next()
        result[key] = json.optString(key)
    }
    return result
}

fun JSONObject.optStringOrFallback(primary: String, fallback: String): String = optStringWithFallback(this, primary, fallback)

fun JSONObject.optLong(primary: String, fallback: String, default: Long): Long = optLongWithFallback(this, primary, fallback, default)

fun JSONObject.optInt(primary: String, fallback: String, default: Int): Int = optIntWithFallback(this, primary, fallback, default)

fun JSONObject.optStringList(vararg keys: String): List<String> = collectStrings(this, *keys)

fun JSONObject.jsonToStringMap(): Map<String, String> = buildStringMap(this)
