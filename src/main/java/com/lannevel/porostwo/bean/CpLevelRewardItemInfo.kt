/*
 * Describes one cp level reward with its image, id, name, count and type code, and is Serializable
 * so it can be stored or passed whole.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class CpLevelRewardItemInfo(
    var image: String? = null,

    @SerializedName("reward_id")
    var rewardId: Long = 0,

    @SerializedName("reward_name")
    var rewardName: String? = null,

    @SerializedName("reward_num")
    var rewardNum: Int = 0,

    @SerializedName("reward_type")
    var rewardType: Int = 0,

    ) : Serializable {

    /**
     * rewardType holds one of these codes; since every constructor parameter has a default,
     * omitted numeric keys stay 0.
     */
    companion object {
        // 礼物
        const val TYPE_GIFT = 1

        // 装饰
        const val TYPE_DECORATION = 2

        // 例证
        const val TYPE_CASE = 3
    }
}
