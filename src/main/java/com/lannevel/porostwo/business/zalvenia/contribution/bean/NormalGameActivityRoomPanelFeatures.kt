/*
 * Holds the room panel's feature flags, mapped by Gson. Both flags default to false, so a present
 * object without contribution_reminder turns the panel's reminder off.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityRoomPanelFeatures : BaseBean() {

    @SerializedName("contribution_reminder")
    var contributionReminder: Boolean = false

    @SerializedName("bull_card")
    var bullCard: Boolean = false
}
