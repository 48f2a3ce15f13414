/*
 * Gson model for one student entry in a list. SerializedName maps the snake_case JSON keys onto
 * the fields. Every field is nullable with a null default, so a missing key reads as null. Star
 * counts arrive as strings, while mic duration is a Long and mic status is an Int code.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentBean(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("bind_time")
    val bindTime: String? = null,
    @SerializedName("has_unfinished_task")
    val hasUnfinishedTask: Boolean? = null,
    @SerializedName("mic_duration")
    val micDuration: Long? = null,
    @SerializedName("mic_status")
    val micStatus: Int? = null,
    @SerializedName("mic_target_avatar_url")
    val micTargetAvatarUrl: String? = null,
    @SerializedName("mic_target_nick_name")
    val micTargetNickName: String? = null,
    @SerializedName("nick_name")
    val nickName: String? = null,
    /**
     * 可以为null
     */
    @SerializedName("unfinished_task_name")
    val unfinishedTaskName: String? = null,
    @SerializedName("user_id")
    val userId: String? = null,
    @SerializedName("current_stars")
    val currentStars: String? = null,
    @SerializedName("need_stars")
    val needStars: String? = null
) : BaseBean()
