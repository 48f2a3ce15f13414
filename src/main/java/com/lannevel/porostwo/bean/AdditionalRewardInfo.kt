package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 积分兑换，限时折扣相关信息
 */
class AdditionalRewardInfo(
    @SerializedName("reward_list")
    var rewardList: List<CpLevelRewardItemInfo>? = null,
    @SerializedName("reward_status")
    var rewardStatus: Int = 0,
) :
    Serializable
