/*
 * Describes a runtime shell by id, engine type and version, runtime version, bridge protocol
 * version and string metadata. toJson writes camelCase keys and nests metadata as an object.
 * fromJson hands getStringIfBlank both the camelCase and snake_case key for each field.
 */
package com.lannevel.gameruntime.runtimepkg

import org.json.JSONObject

data class RuntimeShellDescriptor(
    val runtimeId: String,
    val engineType: String,
    val engineVersion: String,
    val runtimeVersion: String,
    val bridgeProtocolVersion: String,
    val metadata: Map<String, String>,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("runtimeId", runtimeId)
        put("engineType", engineType)
        put("engineVersion", engineVersion)
        put("runtimeVersion", runtimeVersion)
        put("bridgeProtocolVersion", bridgeProtocolVersion)
        put(
            "metadata",
            JSONObject().apply {
                // Each entry becomes a string property; an empty map still writes an empty
                // metadata object.
                metadata.forEach { (key, value) -> put(key, value) }
            },
        )
    }

    companion object {
        /**
         * If metadata is absent or not an object, optJSONObject returns null and orEmpty gives an
         * empty map.
         */
        fun fromJson(json: JSONObject): RuntimeShellDescriptor = RuntimeShellDescriptor(
            runtimeId = json.getStringIfBlank("runtimeId", "runtime_id"),
            engineType = json.getStringIfBlank("engineType", "engine_type"),
            engineVersion = json.getStringIfBlank("engineVersion", "engine_version"),
            runtimeVersion = json.getStringIfBlank("runtimeVersion", "runtime_version"),
            bridgeProtocolVersion = json.getStringIfBlank("bridgeProtocolVersion", "bridge_protocol_version"),
            metadata = json.optJSONObject("metadata")?.toStringMap().orEmpty(),
        )
    }
}
