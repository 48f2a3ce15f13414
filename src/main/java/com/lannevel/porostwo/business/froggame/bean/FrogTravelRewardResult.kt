/*
 * Holds one travel reward as Gson maps it from JSON by the SerializedName keys. The reward's
 * labels sit at the top level, and its amount, expiry, postcard and rate details sit in a nested
 * RewardDetail. Strings start as null and numbers as zero.
 */
package com.lannevel.porostwo.business.froggame.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName as JsonName

class FrogTravelRewardResult: BaseBean() {

    @JsonName("reward_name")
    var rewardName: String? = null

    @JsonName("reward_type")
    var rewardType: String? = null

    @JsonName("reward_icon")
    var rewardIcon: String? = null

    @JsonName("frog_name")
    var frogName: String? = null

    @JsonName("reward_detail")
    var rewardDetail: RewardDetail? = null

    class RewardDetail: BaseBean() {
        @JsonName("amount")
        var amount: Int = 0

        @JsonName("cover_image")
        var coverImage: String? = null

        @JsonName("expire_hours")
        var expireHours: Int = 0

        @JsonName("postcard_msg")
        var postcardMsg: String? = null

        @JsonName("postcard_type")
        var postcardType: String? = null

        @JsonName("rate")
        var rate: Double = 0.0
    }

    /**
     * Reward type strings; nothing in this class compares rewardType with them.
     */
    companion object {
        const val TYPE_POSTCARD = "postcard"
        const val TYPE_COIN_RETURN = "coin_return"
        const val TYPE_FIXED_COIN = "fixed_coin"
    }
}
