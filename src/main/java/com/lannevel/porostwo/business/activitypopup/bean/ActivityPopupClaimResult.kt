package com.lannevel.porostwo.business.activitypopup.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class ActivityPopupClaimResult : BaseBean() {
    @o000OO_2("server_time")
    var serverTime: Long = 0L

    @o000OO_2("claim_token")
    var claimToken: String = ""

    @o000OO_2("end_time")
    var endTime: Long = 0L

    /**
     * Fields keep their defaults when the response omits them, so a missing can_display reads
     * false.
     */
    @o000OO_2("can_display")
    var canDisplay: Boolean = false

    @o000OO_2("claim_reason")
    var claimReason: String? = null
}
