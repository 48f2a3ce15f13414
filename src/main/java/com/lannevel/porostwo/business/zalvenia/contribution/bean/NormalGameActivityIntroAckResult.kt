package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Flags default to false and activityId to null until assigned.
 */
class NormalGameActivityIntroAckResult : BaseBean() {

    @o000OO_2("activity_id")
    var activityId: String? = null

    var acknowledged: Boolean = false

    @o000OO_2("show_expanded")
    var showExpanded: Boolean = false
}
