package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every property is nullable and defaults to null, so an instance can be built from any subset;
 * readers need a fallback for each, including both progress counts.
 */
class ConveneTask(
    @o000OO_2("task_name")
    val taskName: String? = null,
    val description: String? = null,

    @o000OO_2("task_status")
    val taskStatus: Int? = null,

    @o000OO_2("task_type")
    val taskType: Int? = null,

    @o000OO_2("task_desc")
    val taskDesc: String? = null,

    @o000OO_2("current_progress")
    val currentProgress: Int? = null,

    @o000OO_2("total_progress")
    val totalProgress: Int? = null,

    val icon: String? = null,

    @o000OO_2("award_num")
    val awardNum: Int? = null,

    @o000OO_2("next_receive_time")
    val nextReceiveTime: Long? = null,

    @o000OO_2("on_mic_duration")
    val onMicDuration: Long? = null,

    @o000OO_2("cp_user_id")
    val cpUserId: String? = null,

    ) : BaseBean()
