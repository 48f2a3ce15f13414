package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * No field has a default, so every value must be supplied when constructing.
 */
data class LotteryDataBean(
    val cost: Int,
    val incr: Int,
    val luck: Int,
    @o000OO_2("luck_limit")
    val luckLimit: Int,
    val ticket: Int,
    @o000OO_2("gift_list")
    val giftList: List<LotteryGiftBean>,
    @o000OO_2("lottery_ticket_list")
    val lotteryTicketList: List<LotteryTicketRecordBean>,
    @o000OO_2("play_duration")
    val playDuration: Int
) : BaseBean()
