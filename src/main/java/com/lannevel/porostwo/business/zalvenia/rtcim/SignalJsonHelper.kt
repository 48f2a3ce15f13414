/*
 * Wraps fastjson lookups so Normal Game Room signal fields come back null rather than blank, and
 * bridges to Gson models and org.json by serializing to text and parsing again.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.GsonUtils

/**
 * Normal Game Room 信令 JSON 解析的工具方法。
 */
object SignalJsonHelper {
    /**
     * Tries keys in order and returns the first object found; with keys "request" and
     * "signup_request" and only the second present, the second is returned.
     */
    fun findFirstObject(source: JSONObject, vararg keys: String): JSONObject? {
        return keys.firstNotNullOfOrNull(source::getJSONObject)
    }

    fun getStringList(source: JSONObject, key: String): List<String>? {
        val array = source.getJSONArray(key) ?: return null
        return buildList {
            for (index in 0 until array.size) {
                // Null and blank entries are dropped, so ["a", "", "b"] gives ["a", "b"]; a
                // missing key gives null.
                array.getString(index)?.takeIf { it.isNotBlank() }?.let(::add)
            }
        }
    }

    fun getNonBlankString(source: JSONObject, key: String): String? =
        source.getString(key)?.takeIf { it.isNotBlank() }

    fun <T : Any> parseJsonAs(source: JSONObject?, clazz: Class<T>): T? =
        tryParseJson(source, clazz)

    fun getNestedObject(source: JSONObject, vararg keys: String): JSONObject? =
        findFirstObject(source, *keys)

    fun toOrgJson(source: JSONObject): org.json.JSONObject? = convertToOrgJson(source)

    fun <T : Any> tryParseJson(source: JSONObject?, clazz: Class<T>): T? {
        if (source == null) return null
        val jsonString = source.toJSONString() ?: return null
        // Any parse error becomes null.
        return runCatching {
            GsonUtils.fromJson(jsonString, clazz)
        }.getOrNull()
    }

    private fun convertToOrgJson(source: JSONObject): org.json.JSONObject? {
        return runCatching { org.json.JSONObject(source.toJSONString()) }.getOrNull()
    }
}
