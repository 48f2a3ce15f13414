package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Counts and times default to 0, so a missing value reads as zero. activityType alone is nullable,
 * so its absence stays distinct from 0.
 */
data class GroupInfoEntity(
    @o000OO_2("group_id")
    var groupId: String? = null,
    @o000OO_2("group_name")
    var groupName: String? = null,
    @o000OO_2("face_url")
    var faceUrl: String? = null,
    @o000OO_2("owner_id")
    var ownerId: String? = null,
    @o000OO_2("member_num")
    var memberNum: Int = 0,
    @o000OO_2("max_member_number")
    var maxMemberNumber: Int = 0,
    @o000OO_2("invite_join_mode")
    var inviteJoinMode: String? = null,
    @o000OO_2("receive_status")
    var receiveStatus : Int = 0,
    @o000OO_2("create_time")
    var createTime: Long = 0,
    @o000OO_2("update_time")
    var updateTime: Long = 0,
    @o000OO_2("activity_type")
    var activityType: Int? = null,
    @o000OO_2("activity_text")
    var activityText: String? = null  // 活动标题
) : BaseBean()
