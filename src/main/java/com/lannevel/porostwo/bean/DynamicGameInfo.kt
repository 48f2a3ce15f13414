/*
 * Describes one game's display and tracking settings.
 */
package com.lannevel.porostwo.bean

/**
 * Without SerializedName, JSON keys must match these camelCase names exactly; missing keys keep
 * the defaults.
 */
data class DynamicGameInfo(
    val name: String? = null,
    val contentType: Int = 0,
    val gameType: Int = 0,
    val trackGameTypeName: String? = null,
    val cardMsgCover: String? = null,
    val achievementShareCover: String? = null,
    val gameRTCType: Int? = null,
    val gameBadgeTagKey: String? = null,
)
