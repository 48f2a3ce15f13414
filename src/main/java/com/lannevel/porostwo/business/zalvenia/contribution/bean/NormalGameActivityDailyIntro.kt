package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/** 每日介绍状态。 */
class NormalGameActivityDailyIntro : BaseBean() {

    var date: String? = null

    /**
     * Both flags start false until assigned.
     */
    var acknowledged: Boolean = false

    @o000OO_2("show_expanded")
    var showExpanded: Boolean = false
}
