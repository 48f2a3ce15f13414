package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable and defaults to null. The star counts are strings, not numbers.
 */
class StudentBean(
    @o000OO_2("avatar_url")
    val avatarUrl: String? = null,
    @o000OO_2("bind_time")
    val bindTime: String? = null,
    @o000OO_2("has_unfinished_task")
    val hasUnfinishedTask: Boolean? = null,
    @o000OO_2("mic_duration")
    val micDuration: Long? = null,
    @o000OO_2("mic_status")
    val micStatus: Int? = null,
    @o000OO_2("mic_target_avatar_url")
    val micTargetAvatarUrl: String? = null,
    @o000OO_2("mic_target_nick_name")
    val micTargetNickName: String? = null,
    @o000OO_2("nick_name")
    val nickName: String? = null,
    /**
     * 可以为null
     */
    @o000OO_2("unfinished_task_name")
    val unfinishedTaskName: String? = null,
    @o000OO_2("user_id")
    val userId: String? = null,
    @o000OO_2("current_stars")
    val currentStars: String? = null,
    @o000OO_2("need_stars")
    val needStars: String? = null
) : BaseBean()
