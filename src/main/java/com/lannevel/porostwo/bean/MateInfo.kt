/*
 * Describes one matched teammate as read by Gson: avatar, nickname and user id, current rank
 * level, sub-level and stars, game type, and online, priority and upload-record flags.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * As a data class it gets equals, hashCode and copy over all eleven properties; each is nullable,
 * so a Boolean flag here can be true, false or null.
 */
data class MateInfo(
    @SerializedName("avatar_url")
    var avatarUrl: String?,
    @SerializedName("current_level_name")
    var currentLevelName: String?,
    @SerializedName("current_stars")
    var currentStars: Int?,
    @SerializedName("current_sub_level")
    var currentSubLevel: String?,
    @SerializedName("game_type")
    var gameType: Int?,
    @SerializedName("icon")
    var icon: String?,
    @SerializedName("is_online")
    var isOnline: Boolean?,
    @SerializedName("is_priority")
    var isPriority: Boolean?,
    @SerializedName("nick_name")
    var nickName: String?,
    @SerializedName("user_id")
    var userId: String?,
    @SerializedName("show_upload_record")
    var showUploadRecord: Boolean?
) : BaseBean()
