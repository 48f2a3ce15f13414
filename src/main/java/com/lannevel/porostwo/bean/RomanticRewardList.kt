/*
 * Reward list response: has_cash_rewards stays 0 when absent, and list stays null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class RomanticRewardList : BaseBean() {
    @SerializedName("has_cash_rewards")
    var hasCashRewards = 0

    var list: List<RomanticRewardBean>? = null
}
