package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * 召唤嘉宾信息
 */
data class SummonGuestInfo(
    @o000OO_2("anchor_convene_num") var anchorConveneNum: Int?,   // 召唤主播数量
    @o000OO_2("female_convene_num") var femaleConveneNum: Int?,   // 可召唤女性玩家数
    @o000OO_2("cd_time") var cdTime: Long? = 0,
    @o000OO_2("desc") var desc: String? = "",   // 交友文案
    @o000OO_2("user_list") val userList: List<SGUserInfo>? = null    // 未在麦上参数且未被召唤的主播列表
) : BaseBean()
