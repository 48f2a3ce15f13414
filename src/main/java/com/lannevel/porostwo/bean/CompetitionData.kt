/*
 * Holds play, win and loss counts plus a win rate, which Gson reads from the snake_case JSON keys;
 * each value may be null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CompetitionData(
    @SerializedName("plays")
    var plays: Int?,
    @SerializedName("wins")
    var wins: Int?,
    @SerializedName("losses")
    var losses: Int?,
    @SerializedName("win_rate")
    var winRate: Double?
) : BaseBean()
