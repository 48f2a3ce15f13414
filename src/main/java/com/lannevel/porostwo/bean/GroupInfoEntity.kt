/*
 * Holds one group's details as read from JSON, with each @SerializedName giving the snake_case key
 * Gson uses for the matching camelCase property.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so it can be built with no arguments; counts and times default to
 * zero, but activityType is nullable and defaults to null.
 */
data class GroupInfoEntity(
    @SerializedName("group_id")
    var groupId: String? = null,
    @SerializedName("group_name")
    var groupName: String? = null,
    @SerializedName("face_url")
    var faceUrl: String? = null,
    @SerializedName("owner_id")
    var ownerId: String? = null,
    @SerializedName("member_num")
    var memberNum: Int = 0,
    @SerializedName("max_member_number")
    var maxMemberNumber: Int = 0,
    @SerializedName("invite_join_mode")
    var inviteJoinMode: String? = null,
    @SerializedName("receive_status")
    var receiveStatus : Int = 0,
    @SerializedName("create_time")
    var createTime: Long = 0,
    @SerializedName("update_time")
    var updateTime: Long = 0,
    @SerializedName("activity_type")
    var activityType: Int? = null,
    @SerializedName("activity_text")
    var activityText: String? = null  // 活动标题
) : BaseBean()
