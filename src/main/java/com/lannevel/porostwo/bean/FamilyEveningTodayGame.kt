/*
 * Describes the day's game by numeric type, name and rule text, with every field defaulting to
 * zero or empty.
 */
package com.lannevel.porostwo.bean

data class FamilyEveningTodayGame(
    val game_type: Int = 0,
    val game_name: String = "",
    val rule_desc: String = ""
)
