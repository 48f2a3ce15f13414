package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * All four values are nullable with no defaults, so readers must handle null.
 */
data class CompetitionData(
    @o000OO_2("plays")
    var plays: Int?,
    @o000OO_2("wins")
    var wins: Int?,
    @o000OO_2("losses")
    var losses: Int?,
    @o000OO_2("win_rate")
    var winRate: Double?
) : BaseBean()
