/*
 * Gson-mapped description of one lottery reward, either coin or a prop, with its amount, receiver
 * count and advanced flags. Only isCoin checks the type.
 */
package com.lannevel.porostwo.business.announce.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class MarriageCardReward : BaseBean() {

    /**
     * Known reward_type values; isCoin compares against TYPE_COIN exactly, so any other string,
     * including an empty one, is treated as not coin.
     */
    companion object {
        const val TYPE_COIN = "coin"
        const val TYPE_RANDOM_PROP = "random_prop"
    }

    @SerializedName("reward_type")
    var rewardType: String = ""

    @SerializedName("reward_name")
    var rewardName: String = ""

    @SerializedName("reward_icon")
    var rewardIcon: String = ""

    var unit: String = ""

    var amount: Int = 0

    @SerializedName("prop_id")
    var propId: Int = 0

    @SerializedName("prop_type")
    var propType: String = ""

    @SerializedName("duration_seconds")
    var durationSeconds: Long = 0L

    @SerializedName("receiver_count")
    var receiverCount: Int = 0

    @SerializedName("advanced_rate")
    var advancedRate: Int = 0

    var advanced: Boolean = false

    fun isCoin(): Boolean {
        return rewardType == TYPE_COIN
    }
}
