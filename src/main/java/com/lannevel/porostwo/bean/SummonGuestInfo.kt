package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 召唤嘉宾信息
 */
data class SummonGuestInfo(
    @SerializedName("anchor_convene_num") var anchorConveneNum: Int?,   // 召唤主播数量
    @SerializedName("female_convene_num") var femaleConveneNum: Int?,   // 可召唤女性玩家数
    @SerializedName("cd_time") var cdTime: Long? = 0,
    @SerializedName("desc") var desc: String? = "",   // 交友文案
    @SerializedName("user_list") val userList: List<SGUserInfo>? = null    // 未在麦上参数且未被召唤的主播列表
) : BaseBean()
