/*
 * Holds a draw's record id and an optional prize name, both mapped from snake_case JSON keys.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class LotteryResultBean(
    @SerializedName("rec_id")
    val recId: String,
    @SerializedName("lottery_name")
    val lotteryName: String? = null
) : BaseBean()
