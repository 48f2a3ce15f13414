/*
 * Maps count fields for the user's own family from JSON through Gson serialized names onto
 * nullable Ints.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * Every parameter has a default, so a JSON field that is absent keeps 30 seconds, 25 teams or 0,
 * while an explicit JSON null stays null.
 */
data class MainUnionMineFamilyCountInfo(
    // 缓存时间，周期刷新时间
    @SerializedName("cnt_cache_seconds")
    var cntCacheSeconds: Int? = 30,
    // cp房间数量
    @SerializedName("family_cp_couple_room_count")
    var familyCpCoupleRoomCount: Int? = 0,
    // 在线小队
    @SerializedName("online_team_count")
    var onlineTeamCount: Int? = 0,
    // 活动数量
    @SerializedName("total_activity_count")
    var totalActivityCount: Int? = 0,
    // 小队总数量
    @SerializedName("total_team_count")
    var totalTeamCount: Int? = 25
) : BaseBean()
