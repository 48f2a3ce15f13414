/*
 * Records which installed version of a game is active, its install directory and when it was
 * activated, and converts that record to and from a JSON object with the same four keys.
 */
package com.lannevel.gameruntime.catalog

import org.json.JSONObject

data class ActivatedGameVersion(
    val gameId: String,
    val version: String,
    val installDirPath: String,
    val activatedAtMs: Long,
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("gameId", gameId)
        put("version", version)
        put("installDirPath", installDirPath)
        put("activatedAtMs", activatedAtMs)
    }

    companion object {
        /**
         * Missing keys do not fail here: absent strings become empty and an absent timestamp
         * becomes 0.
         */
        fun fromJson(json: JSONObject): ActivatedGameVersion = ActivatedGameVersion(
            gameId = json.optString("gameId"),
            version = json.optString("version"),
            installDirPath = json.optString("installDirPath"),
            activatedAtMs = json.optLong("activatedAtMs"),
        )
    }
}
