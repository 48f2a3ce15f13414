package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class MatchGameBean(
    @o000OO_2("game_type")
    val gameType: Int? = null,
    @o000OO_2("game_name")
    val gameName: String? = null,
    @o000OO_2("game_icon")
    val gameIcon: String? = null,
) : BaseBean() {
    /**
     * Selection state sits in the body, outside the mapped constructor fields.
     */
    var isSelected = false
}
