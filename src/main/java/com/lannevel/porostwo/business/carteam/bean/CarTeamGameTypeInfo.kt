/*
 * Gson-mapped bean for one game type: icon, name and numeric type read from JSON key "game_type",
 * plus a local selection flag.
 */
package com.lannevel.porostwo.business.carteam.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CarTeamGameTypeInfo(
    var icon: String? = "",
    @SerializedName("game_type")
    var gameType: Int = 0,
    var name: String? = "",
    var isSelected:Boolean=false
) : BaseBean()
