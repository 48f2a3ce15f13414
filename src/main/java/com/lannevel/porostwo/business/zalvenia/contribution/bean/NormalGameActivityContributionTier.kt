/*
 * Gson-mapped contribution tier; TierHintFormatter reads its gap, its threshold and its primary
 * reward.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityContributionTier : BaseBean() {

    var key: String? = null

    var name: String? = null

    var threshold: Long = 0

    var gap: Long = 0

    @SerializedName("reward_items")
    var rewardItems: List<NormalGameActivityRewardItem>? = null

    fun primaryRewardItem(): NormalGameActivityRewardItem? {
        val items = rewardItems.orEmpty()
        // Prefers the first prop, medal or pool-package item, then falls back to the first item of
        // any type; a null or empty list gives null.
        return items.firstOrNull { it.isDecoration() } ?: items.firstOrNull()
    }
}
