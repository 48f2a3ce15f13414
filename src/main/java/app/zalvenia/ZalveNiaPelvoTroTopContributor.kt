/*
 * Holds one ranked contributor entry, read by Gson under snake_case or camelCase keys.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

/**
 * The contribution and reward amounts are Long, and every field is nullable with no fallback, so
 * callers handle each null themselves.
 */
data class PelvoTroTopContributor(
    val rank: Int? = null,
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String? = null,
    @SerializedName(value = "nick_name", alternate = ["nickName"])
    val nickName: String? = null,
    @SerializedName(value = "avatar_url", alternate = ["avatarUrl"])
    val avatarUrl: String? = null,
    val contribution: Long? = null,
    @SerializedName(value = "reward_intimacy_heat", alternate = ["rewardIntimacyHeat"])
    val rewardIntimacyHeat: Long? = null,
    @SerializedName(value = "reward_text", alternate = ["rewardText"])
    val rewardText: String? = null
)
