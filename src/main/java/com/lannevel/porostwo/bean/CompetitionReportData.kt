/*
 * Pairs today's play count and daily cap with two CompetitionUser objects. Gson fills those
 * objects from nested JSON under user_left and user_right.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CompetitionReportData(
    @SerializedName("today_plays")
    var todayPlays: Int?,
    @SerializedName("daily_cap")
    var dailyCap: Int?,
    @SerializedName("user_left")
    var userLeft: CompetitionUser?,
    @SerializedName("user_right")
    var userRight: CompetitionUser?
) : BaseBean()
