/*
 * Holds one player's proficiency record for a game, parsed from JSON, and builds image URLs for
 * it. The level picks a level badge image. The icon URL uses the server-provided icon when it has
 * one and otherwise falls back to a fixed image chosen by game type.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class Proficiency(
    @SerializedName("cap_count") val capCount: Int,
    @SerializedName("game_type") val gameType: Int,
    @SerializedName("game_name") val gameName: String?,
    @SerializedName("game_icon") val gameIcon: String?,
    val level: Int
) : BaseBean() {
    /**
     * Recomputed on every read, so level 3 gives level_3.png under the same path.
     */
    val gameLevelIconUrl: String
        get() = "https://static.gameassets.example/sud_game/level_$level.png"

    private val gameIconWithType: String
        get() = when (gameType) {
            6 -> "https://static.gameassets.example/sud_game/wuziqi1@2x.png"
            7 -> "https://static.gameassets.example/sud_game/nihuawocai1@2x.png"
            8 -> "https://static.gameassets.example/sud_game/paileibing1@2x.png"
            9 -> "https://static.gameassets.example/sud_game/youjinchuangguan1@2x.png"
            11 -> "https://static.gameassets.example/sud_game/langrensha1@2x.png"
            12 -> "https://static.gameassets.example/sud_game/xiaoxiaole1@2x.png"
            else -> ""
        }

    val gameIconUrl: String
        get() {
            // Fall back to the built-in icon for the game type when no icon is configured
            return if (!gameIcon.isNullOrEmpty()) gameIcon!! else gameIconWithType
        }
}
