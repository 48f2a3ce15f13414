/*
 * Reads two entrance entries of the same EntranceShow type, from the enterance_show and
 * second_entrance keys.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class MatchEntranceBean(
    @SerializedName("enterance_show")
    val entrance: EntranceShow? = null,
    @SerializedName("second_entrance")
    val secondEntrance: EntranceShow? = null
) : BaseBean()
