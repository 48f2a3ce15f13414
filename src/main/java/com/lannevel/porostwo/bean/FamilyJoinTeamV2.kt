/*
 * Describes a request to join a family team; auto_on_mic defaults to false, and roomType defaults
 * to 0 but may be null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyJoinTeamV2(
    var family_team_id: String,
    var need_set_channel_id: Boolean,
    var auto_on_mic: Boolean = false,
    var roomType : Int?  = 0,
) : BaseBean()
