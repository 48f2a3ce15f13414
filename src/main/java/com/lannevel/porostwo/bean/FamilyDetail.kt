/*
 * Holds one family's detail data as a Gson-mapped bean: each JSON key matches its property name,
 * except total_activity_count and group_info, which the SerializedName annotations map to
 * activeTotalNum and groupInfo.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName
import java.util.ArrayList

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * and any key missing from the JSON leaves that property at its default.
 */
data class FamilyDetail(
    var family_id: String? = null,
    var family_group: ArrayList<FamilyGroupInfo>? = null,
    var family_cp_rooms: ArrayList<FamilyCpRooms>? = null,
    var cp_home_item: ArrayList<CalviRoInfo>? = null,
    var is_family_cp_room_anchor: Boolean = false,
    var hall_info: FamilyHallEnterInfo? = null,
    var has_night_active_red_dot: Boolean? = false,
    var family_evening_active: Boolean? = false,
    var online_team_count: Int? = null,
    var total_team_count: Int? = null,
    var team_list: ArrayList<FamilyInfo.FamilyTeamInfo>? = null,
    var game_team_list: ArrayList<FamilyInfo.FamilyTeamInfo>? = null,
    var activity_room_list: ArrayList<FamilyInfo.FamilyTeamInfo>? = null,
    @SerializedName("total_activity_count")
    var activeTotalNum: Int? = 0,
    var is_join: Boolean? = false,
    var vr_info: VMInfo? = null,
    @SerializedName("group_info")
    var groupInfo: GroupInfo? = null,
    var justUpdate: Boolean = false,
) : BaseBean()
