package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * As a data class, equality covers all eleven fields, so changing any var after storing it in a
 * hash set or map breaks lookup.
 */
data class MateInfo(
    @o000OO_2("avatar_url")
    var avatarUrl: String?,
    @o000OO_2("current_level_name")
    var currentLevelName: String?,
    @o000OO_2("current_stars")
    var currentStars: Int?,
    @o000OO_2("current_sub_level")
    var currentSubLevel: String?,
    @o000OO_2("game_type")
    var gameType: Int?,
    @o000OO_2("icon")
    var icon: String?,
    @o000OO_2("is_online")
    var isOnline: Boolean?,
    @o000OO_2("is_priority")
    var isPriority: Boolean?,
    @o000OO_2("nick_name")
    var nickName: String?,
    @o000OO_2("user_id")
    var userId: String?,
    @o000OO_2("show_upload_record")
    var showUploadRecord: Boolean?
) : BaseBean()
