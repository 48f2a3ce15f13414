/*
 * Describes one game's catalog entry and converts it to and from org.json objects. toJson writes
 * every field, turning null URLs into empty strings and enums into their constant names. fromJson
 * reads those fields back, treating blank strings as absent and falling back to the same defaults
 * the constructor uses, so a descriptor survives a round trip.
 */
package com.lannevel.gameruntime.catalog

import org.json.JSONObject

data class GameDescriptor(
    val gameId: String,
    val gameName: String,
    val iconUrl: String? = null,
    val coverUrl: String? = null,
    val engineType: GameEngineType = GameEngineType.COCOS_NATIVE,
    val orientation: GameOrientation = GameOrientation.PORTRAIT,
    val bridgeProtocolVersion: String = "game-runtime/1.0",
    val defaultPackageChannel: String = "stable",
    val metadata: Map<String, String> = emptyMap(),
) {
    fun toJson(): JSONObject = JSONObject().apply {
        put("gameId", gameId)
        put("gameName", gameName)
        put("iconUrl", iconUrl.orEmpty())
        put("coverUrl", coverUrl.orEmpty())
        put("engineType", engineType.name)
        put("orientation", orientation.name)
        put("bridgeProtocolVersion", bridgeProtocolVersion)
        put("defaultPackageChannel", defaultPackageChannel)
        put("metadata", JSONObject().apply {
            metadata.forEach { (key, value) ->
                put(key, value)
            }
        })
    }

    companion object {
        fun fromJson(json: JSONObject): GameDescriptor {
            // Missing string keys read as empty, so gameId and gameName become "" rather than
            // failing. Engine names are uppercased and their dashes turned into underscores, so
            // "cocos-native" finds COCOS_NATIVE, while orientation names are only uppercased. A
            // non-blank name that matches no constant makes valueOf throw
            // IllegalArgumentException.
            return GameDescriptor(
                gameId = json.optString("gameId"),
                gameName = json.optString("gameName"),
                iconUrl = json.optString("iconUrl").takeIf { it.isNotBlank() },
                coverUrl = json.optString("coverUrl").takeIf { it.isNotBlank() },
                engineType = json.optString("engineType")
                    .takeIf { it.isNotBlank() }
                    ?.let { GameEngineType.valueOf(it.uppercase().replace('-', '_')) }
                    ?: GameEngineType.COCOS_NATIVE,
                orientation = json.optString("orientation")
                    .takeIf { it.isNotBlank() }
                    ?.let { GameOrientation.valueOf(it.uppercase()) }
                    ?: GameOrientation.PORTRAIT,
                bridgeProtocolVersion = json.optString("bridgeProtocolVersion", "game-runtime/1.0"),
                defaultPackageChannel = json.optString("defaultPackageChannel", "stable"),
                metadata = json.optJSONObject("metadata")?.jsonToStringMap().orEmpty(),
            )
        }
    }
}
