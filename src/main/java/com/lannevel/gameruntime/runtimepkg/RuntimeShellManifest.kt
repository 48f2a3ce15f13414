/*
 * Describes a runtime shell package (its engine, versions, delivery mode, ABIs, native library and
 * download sources) and converts it to and from org.json objects. toJson always writes camelCase
 * keys. fromJson accepts camelCase or snake_case spellings of most fields and fills defaults for
 * values that are blank or absent, so manifests in either naming style produce the same object.
 */
package com.lannevel.gameruntime.runtimepkg

import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * Defaults cover optional fields: a sizeBytes of -1 and an empty sha256 are kept as they are, and
 * nativeLibraryName falls back to "cocos".
 */
data class RuntimeShellManifest(
    val runtimeId: String,
    val engineType: String,
    val engineVersion: String,
    val runtimeVersion: String,
    val bridgeProtocolVersion: String,
    val packageLayoutVersion: Int = 1,
    val deliveryMode: RuntimeShellDeliveryMode = RuntimeShellDeliveryMode.EMBEDDED,
    val abis: List<String> = emptyList(),
    val nativeLibraryName: String = "cocos",
    val requireDownloadedRuntimeShell: Boolean = false,
    val downloadUrls: List<String> = emptyList(),
    val downloadObjectKeys: List<String> = emptyList(),
    val sizeBytes: Long = -1L,
    val sha256: String = "",
    val metadata: Map<String, String> = emptyMap(),
) {
    /**
     * Builds a fresh JSONObject on each call; list fields become JSONArrays in list order and
     * metadata becomes a nested object of string pairs.
     */
    fun toJson(): JSONObject {
        return JSONObject().apply {
            put("runtimeId", runtimeId)
            put("engineType", engineType)
            put("engineVersion", engineVersion)
            put("runtimeVersion", runtimeVersion)
            put("bridgeProtocolVersion", bridgeProtocolVersion)
            put("packageLayoutVersion", packageLayoutVersion)
            // Writes the enum constant name, e.g. EMBEDDED, so fromJson can map it back through
            // valueOf.
            put("deliveryMode", deliveryMode.name)
            put("abis", JSONArray().apply {
                abis.forEach { put(it) }
            })
            put("nativeLibraryName", nativeLibraryName)
            put("requireDownloadedRuntimeShell", requireDownloadedRuntimeShell)
            put("downloadUrls", JSONArray().apply {
                downloadUrls.forEach { put(it) }
            })
            put("downloadObjectKeys", JSONArray().apply {
                downloadObjectKeys.forEach { put(it) }
            })
            // The -1 default is written as a number rather than left out.
            put("sizeBytes", sizeBytes)
            put("sha256", sha256)
            put("metadata", JSONObject().apply {
                metadata.forEach { (key, value) -> put(key, value) }
            })
        }
    }

    companion object {
        /**
         * Each field is read under its camelCase key with a snake_case alternative passed
         * alongside it; downloadObjectKeys also accepts singular key spellings.
         */
        fun fromJson(json: JSONObject): RuntimeShellManifest {
            // deliveryMode is upper-cased with Locale.ROOT before valueOf, so "embedded" becomes
            // EMBEDDED, but an unrecognised name throws IllegalArgumentException instead of
            // defaulting. abis come from "abis", else "abi_list", else an empty list; a missing
            // sha256 becomes "" and missing metadata an empty map.
            return RuntimeShellManifest(
                runtimeId = json.getStringIfBlank("runtimeId", "runtime_id"),
                engineType = json.getStringIfBlank("engineType", "engine_type"),
                engineVersion = json.getStringIfBlank("engineVersion", "engine_version"),
                runtimeVersion = json.getStringIfBlank("runtimeVersion", "runtime_version"),
                bridgeProtocolVersion = json.getStringIfBlank("bridgeProtocolVersion", "bridge_protocol_version"),
                packageLayoutVersion = json.getIntFallback("packageLayoutVersion", "package_layout_version", default = 1),
                // A blank delivery mode falls back to EMBEDDED
                deliveryMode = json.getStringIfBlank("deliveryMode", "delivery_mode")
                    .takeIf(String::isNotBlank)
                    ?.let { RuntimeShellDeliveryMode.valueOf(it.uppercase(Locale.ROOT)) }
                    ?: RuntimeShellDeliveryMode.EMBEDDED,
                abis = (json.optJSONArray("abis") ?: json.optJSONArray("abi_list"))
                    ?.let(JSONArray::toStringList)
                    ?: emptyList(),
                nativeLibraryName = json.getStringIfBlank("nativeLibraryName", "native_library_name")
                    .takeIf(String::isNotBlank)
                    ?: "cocos",
                requireDownloadedRuntimeShell = json.getBooleanFallback(
                    "requireDownloadedRuntimeShell",
                    "require_downloaded_runtime_shell",
                    default = false
                ),
                downloadUrls = json.getStringList("downloadUrls", "download_urls"),
                downloadObjectKeys = json.getStringList(
                    "downloadObjectKeys",
                    "download_object_keys",
                    "downloadObjectKey",
                    "download_object_key"
                ),
                sizeBytes = json.getLongFallback("sizeBytes", "size_bytes", default = -1L),
                sha256 = json.optString("sha256"),
                metadata = json.optJSONObject("metadata")?.toStringMap() ?: emptyMap(),
            )
        }
    }
}
