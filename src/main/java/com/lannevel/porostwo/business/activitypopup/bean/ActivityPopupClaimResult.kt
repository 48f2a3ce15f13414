/*
 * Gson-mapped result of claiming a popup. It carries the server clock, a claim token, an end time,
 * and whether the popup may be displayed, with an optional reason.
 */
package com.lannevel.porostwo.business.activitypopup.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class ActivityPopupClaimResult : BaseBean() {
    @SerializedName("server_time")
    var serverTime: Long = 0L

    @SerializedName("claim_token")
    var claimToken: String = ""

    @SerializedName("end_time")
    var endTime: Long = 0L

    @SerializedName("can_display")
    var canDisplay: Boolean = false

    @SerializedName("claim_reason")
    var claimReason: String? = null
}
