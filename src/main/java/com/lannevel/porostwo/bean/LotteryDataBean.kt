/*
 * Carries one lottery state from JSON: the cost, the luck against its limit, the ticket count, the
 * prize list and the tickets held. Fields without SerializedName map to JSON keys of the same
 * name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class LotteryDataBean(
    val cost: Int,
    val incr: Int,
    val luck: Int,
    @SerializedName("luck_limit")
    val luckLimit: Int,
    val ticket: Int,
    @SerializedName("gift_list")
    val giftList: List<LotteryGiftBean>,
    @SerializedName("lottery_ticket_list")
    val lotteryTicketList: List<LotteryTicketRecordBean>,
    @SerializedName("play_duration")
    val playDuration: Int
) : BaseBean()
