/*
 * Plain data holder for one lobby room; only clickAudience is mutable.
 */
package com.lannevel.porostwo.bean

class GameLobbyItem(
        val cover: String? = null,
        val room_id: String? = null,
        val title: String? = null,
        val game_position_map: GamePositionMap? = null,
        var clickAudience: Boolean = false
)
