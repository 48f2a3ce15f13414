/*
 * Holds one lottery record entry parsed by Gson, mapping lottery_time and result_text to
 * properties; every field is nullable.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class PersonalDressLanvaNorItemInfo(
    val desc: String? = null,
    @SerializedName(value = "lottery_time")
    val lotteryTime: String? = null,
    @SerializedName(value = "result_text")
    val lotteryRewardResult: String? = null,
) : BaseBean()
