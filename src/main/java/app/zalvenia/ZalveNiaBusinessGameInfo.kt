/*
 * Holds optional descriptive fields for a game, filled by Gson from JSON, with every field
 * defaulting to null.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * Each field accepts the snake_case key or the camelCase alternate, so payloads using either
 * naming fill the same property, and an absent key leaves null.
 */
data class ZalveNiaBusinessGameInfo(
    @SerializedName(value = "game_id", alternate = ["gameId"])
    val gameId: String? = null,
    @SerializedName(value = "game_name", alternate = ["gameName"])
    val gameName: String? = null,
    @SerializedName(value = "game_icon", alternate = ["gameIcon"])
    val gameIcon: String? = null,
    @SerializedName(value = "game_banner", alternate = ["gameBanner"])
    val gameBanner: String? = null,
    @SerializedName(value = "engine_type", alternate = ["engineType"])
    val engineType: String? = null,
    @SerializedName(value = "bridge_protocol_version", alternate = ["bridgeProtocolVersion"])
    val bridgeProtocolVersion: String? = null
)
