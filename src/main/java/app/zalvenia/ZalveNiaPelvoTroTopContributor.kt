package app.zalvenia

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Contribution and reward heat are Long, not Int; every field, rank included, may be null.
 */
data class PelvoTroTopContributor(
    val rank: Int? = null,
    @o000OO_2(value = "user_id", alternate = ["userId"])
    val userId: String? = null,
    @o000OO_2(value = "nick_name", alternate = ["nickName"])
    val nickName: String? = null,
    @o000OO_2(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String? = null,
    val contribution: Long? = null,
    @o000OO_2(value = "reward_intimacy_heat", alternate = ["rewardIntimacyHeat"])
    val rewardIntimacyHeat: Long? = null,
    @o000OO_2(value = "reward_text", alternate = ["rewardText"])
    val rewardText: String? = null
)
