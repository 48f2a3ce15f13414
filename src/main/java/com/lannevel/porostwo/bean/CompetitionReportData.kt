package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Either side may be null, so check each user before reading it.
 */
data class CompetitionReportData(
    @o000OO_2("today_plays")
    var todayPlays: Int?,
    @o000OO_2("daily_cap")
    var dailyCap: Int?,
    @o000OO_2("user_left")
    var userLeft: CompetitionUser?,
    @o000OO_2("user_right")
    var userRight: CompetitionUser?
) : BaseBean()
