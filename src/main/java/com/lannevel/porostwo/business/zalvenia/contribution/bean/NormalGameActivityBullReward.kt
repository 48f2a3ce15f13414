/*
 * Gson-mapped bull reward whose display text joins the name with the whole number of days in its
 * duration.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityBullReward : BaseBean() {

    @SerializedName("prop_id")
    var propId: Long = 0

    var name: String? = null

    @SerializedName("duration_seconds")
    var durationSeconds: Long = 0

    @SerializedName("icon_url")
    var iconUrl: String? = null

    fun displayText(): String {
        // A null or blank name returns empty text, whatever the duration.
        val rewardName = name?.takeIf { it.isNotBlank() } ?: return ""
        // Integer division drops partial days: 200000 seconds gives 2, and anything under 86400
        // gives 0, so only the name shows.
        val days = durationSeconds / SECONDS_PER_DAY
        return if (days > 0) "$rewardName$days\u65e5" else rewardName
    }

    companion object {
        private const val SECONDS_PER_DAY = 24 * 60 * 60L
    }
}
