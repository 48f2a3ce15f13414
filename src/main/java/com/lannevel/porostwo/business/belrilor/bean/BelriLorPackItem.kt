package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class BelriLorPackItem : BaseBean() {

    @o000OO_2("gift_icon")
    var giftIcon: String = ""

    @o000OO_2("gift_id")
    var giftId: Int = 0

    @o000OO_2("gift_name")
    var giftName: String = ""

    @o000OO_2("gift_price")
    var giftPrice: Int = 0

    @o000OO_2("has_send")
    var hasSend: Boolean = false

    @o000OO_2("pack_idx")
    var packIdx: Int = 0

    @o000OO_2("reward_items")
    var rewardItems: List<BelriLorRewardItem>? = null

    var title: String = ""

    /**
     * Null when rewardItems is null or empty, so callers must handle a missing reward.
     */
    fun firstReward(): BelriLorRewardItem? = rewardItems?.firstOrNull()
}
