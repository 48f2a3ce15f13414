/*
 * Gson-mapped daily bull record: unit id, name and icon, bull level, an optional reward, and
 * whether it was rewarded today. Snake_case keys are mapped by SerializedName, and keys missing
 * from the JSON leave the defaults shown.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityDailyBull : BaseBean() {

    @SerializedName("unit_type_id")
    var unitTypeId: String? = null

    @SerializedName("unit_name")
    var unitName: String? = null

    @SerializedName("unit_icon")
    var unitIcon: String? = null

    @SerializedName("bull_level")
    var bullLevel: Int = 0

    var reward: NormalGameActivityBullReward? = null

    @SerializedName("rewarded_today")
    var rewardedToday: Boolean = false
}
