/*
 * Groups six numbered position slots, each an optional GamePositionMapItem, so an absent slot
 * simply stays null.
 */
package com.lannevel.porostwo.bean

class GamePositionMap(
    val game_pos_1: GamePositionMapItem? = null,
    val game_pos_2: GamePositionMapItem? = null,
    val game_pos_3: GamePositionMapItem? = null,
    val game_pos_4: GamePositionMapItem? = null,
    val game_pos_5: GamePositionMapItem? = null,
    val game_pos_6: GamePositionMapItem? = null
)
