package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

// cp共陪任务数据
data class SliverCpAccompanyTask(
    // 当前陪聊时长
    @field:SerializedName("interact_duration")
    var curTime: Int = 0,
    // 男性头像url
    @field:SerializedName("user_avatar")
    val maleUserIcon: String? = null,
    // 女性头像url
    @field:SerializedName("cp_avatar")
    val femaleUserIcon: String? = null,
    // 当前是否处于加速状态
    @field:SerializedName("current_is_speed")
    val isRevUp: Boolean = false,
    // 总共陪聊时长
    @field:SerializedName("sum_duration")
    var needTime: Int = 0,
    // 是否已购买
    @field:SerializedName("is_purchased")
    val isPurchased: Boolean = false,
    // 男性userId
    @field:SerializedName("user_id")
    val bTargetUserId: String? = null,
    // 女性userId
    @field:SerializedName("cp_user_id")
    val bTargetUserCpId: String? = null
) : BaseBean()
