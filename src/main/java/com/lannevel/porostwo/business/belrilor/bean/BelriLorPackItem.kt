/*
 * Gson-mapped bean for one pack entry: gift fields, send state, index, title and a reward list.
 */
package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class BelriLorPackItem : BaseBean() {

    @SerializedName("gift_icon")
    var giftIcon: String = ""

    @SerializedName("gift_id")
    var giftId: Int = 0

    @SerializedName("gift_name")
    var giftName: String = ""

    @SerializedName("gift_price")
    var giftPrice: Int = 0

    @SerializedName("has_send")
    var hasSend: Boolean = false

    @SerializedName("pack_idx")
    var packIdx: Int = 0

    @SerializedName("reward_items")
    var rewardItems: List<BelriLorRewardItem>? = null

    var title: String = ""

    /**
     * Null when rewardItems is null or empty; otherwise the first element, so the JSON's order
     * decides which reward is returned.
     */
    fun firstReward(): BelriLorRewardItem? = rewardItems?.firstOrNull()
}
