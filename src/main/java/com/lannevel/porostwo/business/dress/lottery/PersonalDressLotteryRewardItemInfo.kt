package com.lannevel.porostwo.business.dress.lottery

import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * itemId and price fall back to 0 when absent; a null lotteryValidTime hides the validity row in
 * the item view.
 */
data class PersonalDressLotteryRewardItemInfo(
    @o000OO_2("avatar_frame_details")
    val avatarFrameInfo: AvatarFrameInfo? = null,
    @o000OO_2("ensure_times")
    val lotterySuccessTips: String? = null,
    @o000OO_2("hold_days")
    val lotteryValidTime: Int? = null,
    val icon: String? = null,
    @o000OO_2("item_id")
    val itemId: Int = 0,
    val name: String? = null,
    val price: Int = 0,
    @o000OO_2("probability")
    val lotteryChance: String? = null
) : BaseBean()
