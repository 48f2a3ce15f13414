package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

/**
 * 签到领取金币
 */
data class SignGetReward(
    val gift_coin: Int,
    val gift_id: Int,
    val record_id: Int,
    val send_user_info: List<SendUserInfo>,

    ) : BaseBean()
