package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Both entrances share EntranceShow, and either may be null independently.
 */
class MatchEntranceBean(
    @o000OO_2("enterance_show")
    val entrance: EntranceShow? = null,
    @o000OO_2("second_entrance")
    val secondEntrance: EntranceShow? = null
) : BaseBean()
