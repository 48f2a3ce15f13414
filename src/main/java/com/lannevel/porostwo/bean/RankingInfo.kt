/*
 * Holds one ranking row, mapping snake_case JSON keys through SerializedName; every field is
 * nullable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * No parameter has a default, so code building one must pass all nine values.
 */
data class RankingInfo(
    @SerializedName("avatar_url") var avatarUrl: String?,
    @SerializedName("finish_datetime") var finishDatetime: String?,
    @SerializedName("finish_time") var finishTime: String?,
    @SerializedName("losses") var losses: Int?,
    @SerializedName("nickname") var nickname: String?,
    @SerializedName("rank") var rank: Int?,
    @SerializedName("user_id") var userId: String?,
    @SerializedName("wins") var wins: Int?,
    @SerializedName("table_result_value") var tableResultValue:String?
) : BaseBean()
