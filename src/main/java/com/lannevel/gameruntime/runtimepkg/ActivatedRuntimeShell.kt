/*
 * Records an activated runtime shell (its id, version, install directory and activation time in
 * milliseconds) and converts it to and from JSON under the same four keys.
 */
package com.lannevel.gameruntime.runtimepkg

import org.json.JSONObject

data class ActivatedRuntimeShell(
    val runtimeId: String,
    val runtimeVersion: String,
    val installDirPath: String,
    val activatedAtMs: Long,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("runtimeId", runtimeId)
        put("runtimeVersion", runtimeVersion)
        put("installDirPath", installDirPath)
        put("activatedAtMs", activatedAtMs)
    }

    companion object {
        /**
         * Missing keys do not throw, because org.json opt getters fall back to defaults.
         */
        fun fromJson(json: JSONObject): ActivatedRuntimeShell = ActivatedRuntimeShell(
            runtimeId = json.optString("runtimeId"),
            runtimeVersion = json.optString("runtimeVersion"),
            installDirPath = json.optString("installDirPath"),
            activatedAtMs = json.optLong("activatedAtMs"),
        )
    }
}
