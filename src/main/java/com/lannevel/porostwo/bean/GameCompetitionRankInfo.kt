/*
 * Gson-mapped bean with compet_id, scope, one RankingInfo read from me and a RankingInfo list read
 * from top, all nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class GameCompetitionRankInfo(
    @SerializedName("compet_id")
    var competId:String?,
    @SerializedName("me")
    var me:RankingInfo?,
    @SerializedName("scope")
    var scope:String?,
    @SerializedName("top")
    var top:List<RankingInfo>?
):BaseBean()
