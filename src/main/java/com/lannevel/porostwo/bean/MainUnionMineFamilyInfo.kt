/*
 * Holds the user's own family as read by Gson: familyId, hall entry details, a red-dot flag and
 * three counts.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * onlineTeamCount is inferred as a non-null Int from its 0 default, unlike the two nullable
 * totals, so it can be read without a null check.
 */
class MainUnionMineFamilyInfo : BaseBean() {
    // 小队id
    @SerializedName("family_id")
    var familyId: String? = null

    /**
     *大厅房间信息
     */
    @SerializedName("hall_info")
    var hallInfo: FamilyHallEnterInfo? = null

    /**
     * 通宵派对小红点
     */
    @SerializedName("has_night_active_red_dot")
    var hasNightActiveRedDot: Boolean = false

    /**
     * 在线小队数量
     */
    @SerializedName("online_team_count")
    var onlineTeamCount = 0

    /**
     * 活动数量
     */
    @SerializedName("total_activity_count")
    var totalActivityCount: Int? = 0

    /**
     * 小队数量
     */
    @SerializedName("total_team_count")
    var totalTeamCount: Int? = 0
}
