/*
 * Serializable reward detail that splits a reward into optional base and additional parts plus a
 * deadline and level; Gson fills the annotated fields by key.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class RomanticRewardDetail(
    @SerializedName("additional_reward_info")
    var additionalRewardInfo: AdditionalRewardInfo? = null,
    @SerializedName("base_reward_info")
    var baseRewardInfo: BaseRewardInfo? = null,
    @SerializedName("dditional_reward_deadline")
    var rewardDeadLine: Int = 0,
    var level: Int = 0) : Serializable {
    companion object {
        /**
         * Named values for comparing against level; only the second and third levels have
         * constants.
         */
        const val LEVEL_REWARD_SECOND = 2
        const val LEVEL_REWARD_THIRD = 3
    }
}
