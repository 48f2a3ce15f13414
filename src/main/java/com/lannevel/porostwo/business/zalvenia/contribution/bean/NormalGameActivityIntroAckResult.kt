/*
 * Gson-mapped reply to an intro acknowledgement, echoing the activity id with both flags; absent
 * booleans read as false.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityIntroAckResult : BaseBean() {

    @SerializedName("activity_id")
    var activityId: String? = null

    var acknowledged: Boolean = false

    @SerializedName("show_expanded")
    var showExpanded: Boolean = false
}
