/*
 * Describes one game choice parsed from JSON, keyed by game_type.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class MatchGameBean(
    @SerializedName("game_type")
    val gameType: Int? = null,
    @SerializedName("game_name")
    val gameName: String? = null,
    @SerializedName("game_icon")
    val gameIcon: String? = null,
) : BaseBean() {
    /**
     * Declared outside the constructor, so every new instance starts unselected unless the JSON
     * has an isSelected key.
     */
    var isSelected = false
}
