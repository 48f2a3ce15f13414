/*
 * Describes one convene task parsed by Gson, with its name and descriptions, status and type
 * codes, progress counters, award count, timing values, icon and a linked user id.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * Every property defaults to null, so a key missing from the JSON leaves that field null and
 * callers must null-check each one, including both progress counters.
 */
class ConveneTask(
    @SerializedName("task_name")
    val taskName: String? = null,
    val description: String? = null,

    @SerializedName("task_status")
    val taskStatus: Int? = null,

    @SerializedName("task_type")
    val taskType: Int? = null,

    @SerializedName("task_desc")
    val taskDesc: String? = null,

    @SerializedName("current_progress")
    val currentProgress: Int? = null,

    @SerializedName("total_progress")
    val totalProgress: Int? = null,

    val icon: String? = null,

    @SerializedName("award_num")
    val awardNum: Int? = null,

    @SerializedName("next_receive_time")
    val nextReceiveTime: Long? = null,

    @SerializedName("on_mic_duration")
    val onMicDuration: Long? = null,

    @SerializedName("cp_user_id")
    val cpUserId: String? = null,

    ) : BaseBean()
