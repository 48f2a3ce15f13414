/*
 * Describes one ticket kind with its icon, its name and the count held, mapped from JSON.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class LotteryTicketRecordBean(
    val icon: String,
    val name: String,
    @SerializedName("has_lottery_ticket_cnt")
    val hasLotteryTicketCnt: Int
)
