package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

// cp共陪任务数据
data class SliverCpAccompanyTask(
    // 当前陪聊时长
    @field:o000OO_2("interact_duration")
    var curTime: Int = 0,
    // 男性头像url
    @field:o000OO_2("user_avatar")
    val maleUserIcon: String? = null,
    // 女性头像url
    @field:o000OO_2("cp_avatar")
    val femaleUserIcon: String? = null,
    // 当前是否处于加速状态
    @field:o000OO_2("current_is_speed")
    val isRevUp: Boolean = false,
    // 总共陪聊时长
    @field:o000OO_2("sum_duration")
    var needTime: Int = 0,
    // 是否已购买
    @field:o000OO_2("is_purchased")
    val isPurchased: Boolean = false,
    // 男性userId
    @field:o000OO_2("user_id")
    val bTargetUserId: String? = null,
    // 女性userId
    @field:o000OO_2("cp_user_id")
    val bTargetUserCpId: String? = null
) : BaseBean()
