/*
 * Carries the optional family_team_id JSON value, which stays null when the key is missing.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CreateActivityCenterRoomBean(
    @SerializedName("family_team_id")
    val familyTeamId: String? = null
) : BaseBean() {
}
