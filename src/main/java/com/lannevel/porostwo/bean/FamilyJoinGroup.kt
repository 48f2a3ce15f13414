/*
 * Carries a family team's ID, its channel ID and the group's leader.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyJoinGroup(
    var family_team_id: String ,
    var channel_id: String ,
    var leader: GroupLeader
) : BaseBean()
