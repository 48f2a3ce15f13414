/*
 * Serializable reward list paired with a status code whose values come from the companion
 * constants.
 */
package com.lannevel.porostwo.bean

import java.io.Serializable

import com.google.gson.annotations.SerializedName

class BaseRewardInfo(
    @SerializedName("reward_list")
    var rewardList: List<CpLevelRewardItemInfo>? = null,
    @SerializedName("reward_status")
    var rewardStatus: Int = 0,
) : Serializable {

    /**
     * rewardStatus codes: 0 not yet achieved (the default), 1 ready to claim, 2 already received.
     */
    companion object {
        const val TYPE_NOT_ACHIEVED = 0
        const val TYPE_CAN_GET = 1
        const val TYPE_RECEIVED = 2
    }
}
