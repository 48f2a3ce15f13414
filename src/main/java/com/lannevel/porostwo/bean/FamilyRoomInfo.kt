/*
 * Holds a family room's details: its name, online count, room number, team members, and banquet
 * and cp data.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class FamilyRoomInfo : BaseBean() {
    val channel_name: String? = null//房间名
    val online_cnt: String? = null//在线人数
    val im_room_id: String? = null//房间号
    val need_set_channel_id: Boolean = false//是否需要设置channel_id
    val users_infoTeam: List<FamilyInfo.FamilyTeamMemberInfo>? = null//获取家族团队list
    var has_banquet: Boolean? = false//获取家族是否有天宴
    /**
     * Defaults to the literal text "cp_relation_id" instead of null, and its non-null type keeps
     * it from ever being null.
     */
    var cp_relation_id: String = "cp_relation_id"//获取cp_id
    var cp_home_item: CalviRoInfo? = null//家族cp bean
}
