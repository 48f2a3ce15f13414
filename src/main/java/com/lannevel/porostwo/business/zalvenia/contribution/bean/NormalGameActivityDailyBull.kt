package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Unset numbers stay 0, flags false, and text fields and reward null.
 */
class NormalGameActivityDailyBull : BaseBean() {

    @o000OO_2("unit_type_id")
    var unitTypeId: String? = null

    @o000OO_2("unit_name")
    var unitName: String? = null

    @o000OO_2("unit_icon")
    var unitIcon: String? = null

    @o000OO_2("bull_level")
    var bullLevel: Int = 0

    var reward: NormalGameActivityBullReward? = null

    @o000OO_2("rewarded_today")
    var rewardedToday: Boolean = false
}
