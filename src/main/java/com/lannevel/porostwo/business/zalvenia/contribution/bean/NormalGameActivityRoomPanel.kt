/*
 * Holds a room's activity panel data, with JSON keys mapped to properties through Gson's
 * @SerializedName. It derives two display checks from that data. Both checks require visible, and
 * each then looks at the nested features or at the daily bull entries.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityRoomPanel : BaseBean() {

    @SerializedName("room_id")
    var roomId: String? = null

    @SerializedName("activity_id")
    var activityId: String? = null

    @SerializedName("battle_id")
    var battleId: String? = null

    var visible: Boolean = false

    var reason: String? = null

    var intro: NormalGameActivityDailyIntro? = null

    var features: NormalGameActivityRoomPanelFeatures? = null

    @SerializedName("activity_url")
    var activityUrl: String? = null

    @SerializedName("watched_order")
    var watchedOrder: NormalGameActivityWatchedOrder? = null

    @SerializedName("lucky_bull")
    var luckyBull: NormalGameActivityDailyBull? = null

    @SerializedName("boss_bull")
    var bossBull: NormalGameActivityDailyBull? = null

    var personal: NormalGameActivityPersonalContribution? = null

    @SerializedName("server_time_ms")
    var serverTimeMs: Long = 0L

    // Enabled while visible, unless the features explicitly turn the reminder off
    fun isContributionReminderEnabled(): Boolean {
        // A null features object still counts as enabled, because null != false is true. Only a
        // present features object with contributionReminder set to false turns the reminder off.
        return visible && features?.contributionReminder != false
    }

    fun hasDailyBull(): Boolean {
        // Needs visible plus at least one bull entry. For example, visible with only bossBull set
        // gives true, while visible with neither bull set gives false.
        return visible && (luckyBull != null || bossBull != null)
    }
}
