/*
 * Holds one game type read from the JSON key game_type; it defaults to zero.
 */
package com.lannevel.porostwo.business

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class FamilyChannelTypeBean(
    @SerializedName("game_type")
    var gameType: Int = 0
):BaseBean()
