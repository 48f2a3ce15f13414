/*
 * Gson-mapped daily intro state: a date string, an acknowledged flag and a show-expanded flag,
 * each false or null by default.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/** 每日介绍状态。 */
class NormalGameActivityDailyIntro : BaseBean() {

    var date: String? = null

    var acknowledged: Boolean = false

    @SerializedName("show_expanded")
    var showExpanded: Boolean = false
}
