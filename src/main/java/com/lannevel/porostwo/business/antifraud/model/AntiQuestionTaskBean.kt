package com.lannevel.porostwo.business.antifraud.model

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

/**
 * 防诈骗任务实体
 */
data class AntiQuestionTaskBean(
        @SerializedName("female_avatar_url")
        val femaleAvatarUrl: String?,
        @SerializedName("male_avatar_url")
        val maleAvatarUrl: String?,
        @SerializedName("task_id")
        val taskId: String?,
        val rewardValue: String?,
        val title: String?,
        val guide: String?,
        val type: String?
) : BaseBean()
