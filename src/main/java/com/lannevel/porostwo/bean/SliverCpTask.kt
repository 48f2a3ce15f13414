/*
 * Gson-mapped record of a timed task for a male and a female user, extending BaseBean;
 * SerializedName maps snake_case JSON keys to camelCase properties.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * reward and countDownTime have no SerializedName, so Gson matches them by property name.
 */
data class SliverCpTask(
    @SerializedName("create_time") var createTime: Long,
    @SerializedName("task_maintain_time") var taskMaintainTime: Long,
    @SerializedName("cur_time") var curTime: Int,
    @SerializedName("male_user_icon") val maleUserIcon: String? = null,
    @SerializedName("female_user_icon") val femaleUserIcon: String? = null,
    @SerializedName("male_user_id") val maleUserId: String? = null,
    @SerializedName("female_user_id") val femaleUserId: String? = null,
    @SerializedName("is_rev_up") val isRevUp: Boolean = false,
    @SerializedName("need_time") var needTime: Int,
    val reward: Int,
    var countDownTime: Long,
) : BaseBean()
