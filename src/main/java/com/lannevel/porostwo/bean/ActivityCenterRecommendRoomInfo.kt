/*
 * Activity center recommendation holding a has_recommend flag and room details typed as
 * FamilyInfo.FamilyTeamInfo.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class ActivityCenterRecommendRoomInfo : BaseBean() {
    @SerializedName(value = "has_recommend")
    var hasRecommend: Boolean? = false

    @SerializedName(value = "room_info")
    var roomInfo: FamilyInfo.FamilyTeamInfo? = null
}
