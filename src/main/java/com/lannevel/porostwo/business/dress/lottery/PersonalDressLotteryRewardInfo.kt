/*
 * Gson model for a dress lottery reward group: a name, a text, and the reward items read from the
 * "items" key.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class PersonalDressLotteryRewardInfo(
    @SerializedName("items")
    val lotteryRewardList: List<PersonalDressLotteryRewardItemInfo>? = null,
    val name: String? = null,
    val text: String? = null
) : BaseBean()
