/*
 * Gson model for one lottery reward item that maps server keys such as "hold_days" and
 * "probability" onto local names; PersonalDressLotteryRewardItemView reads it to fill one reward
 * row.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName

/**
 * If the integer keys are missing, itemId and price stay at 0.
 */
data class PersonalDressLotteryRewardItemInfo(
    @SerializedName("avatar_frame_details")
    val avatarFrameInfo: AvatarFrameInfo? = null,
    @SerializedName("ensure_times")
    val lotterySuccessTips: String? = null,
    @SerializedName("hold_days")
    val lotteryValidTime: Int? = null,
    val icon: String? = null,
    @SerializedName("item_id")
    val itemId: Int = 0,
    val name: String? = null,
    val price: Int = 0,
    @SerializedName("probability")
    val lotteryChance: String? = null
) : BaseBean()
