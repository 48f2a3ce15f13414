package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class NormalGameActivityPersonalContribution : BaseBean() {

    @o000OO_2("confirmed_score")
    var confirmedScore: Long = 0

    @o000OO_2("settled_score")
    var settledScore: Long = 0

    @o000OO_2("unsettled_confirmed_score")
    var unsettledConfirmedScore: Long = 0

    @o000OO_2("current_tier")
    var currentTier: NormalGameActivityContributionTier? = null

    @o000OO_2("next_tier")
    var nextTier: NormalGameActivityContributionTier? = null

    @o000OO_2("is_max_tier")
    var isMaxTier: Boolean = false

    @o000OO_2("first_box_ticket")
    var firstBoxTicket: NormalGameActivityFirstBoxTicket? = null
}
