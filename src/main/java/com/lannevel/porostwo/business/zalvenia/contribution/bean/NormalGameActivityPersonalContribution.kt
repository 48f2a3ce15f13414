/*
 * Gson-mapped personal contribution snapshot: three score figures, the current and next tiers, a
 * max-tier flag and the first-box ticket.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityPersonalContribution : BaseBean() {

    @SerializedName("confirmed_score")
    var confirmedScore: Long = 0

    @SerializedName("settled_score")
    var settledScore: Long = 0

    @SerializedName("unsettled_confirmed_score")
    var unsettledConfirmedScore: Long = 0

    @SerializedName("current_tier")
    var currentTier: NormalGameActivityContributionTier? = null

    @SerializedName("next_tier")
    var nextTier: NormalGameActivityContributionTier? = null

    @SerializedName("is_max_tier")
    var isMaxTier: Boolean = false

    @SerializedName("first_box_ticket")
    var firstBoxTicket: NormalGameActivityFirstBoxTicket? = null
}
