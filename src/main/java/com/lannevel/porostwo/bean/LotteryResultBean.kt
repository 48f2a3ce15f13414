package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only recId is required. lotteryName falls back to null when omitted.
 */
data class LotteryResultBean(
    @o000OO_2("rec_id")
    val recId: String,
    @o000OO_2("lottery_name")
    val lotteryName: String? = null
) : BaseBean()
