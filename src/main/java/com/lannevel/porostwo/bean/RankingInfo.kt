package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * No parameter has a default, so every value, even null, must be passed explicitly.
 */
data class RankingInfo(
    @o000OO_2("avatar_url") var avatarUrl: String?,
    @o000OO_2("finish_datetime") var finishDatetime: String?,
    @o000OO_2("finish_time") var finishTime: String?,
    @o000OO_2("losses") var losses: Int?,
    @o000OO_2("nickname") var nickname: String?,
    @o000OO_2("rank") var rank: Int?,
    @o000OO_2("user_id") var userId: String?,
    @o000OO_2("wins") var wins: Int?,
    @o000OO_2("table_result_value") var tableResultValue:String?
) : BaseBean()
