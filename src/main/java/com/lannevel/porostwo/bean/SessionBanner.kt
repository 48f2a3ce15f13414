package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One picture of the message tab's banner row. bannerType "activity" opens activityUrl,
 * "cpspace" the CP zone, "cpAnniversary" the memorial day page.
 */
class SessionBanner : Serializable {
    var id: Int? = null

    @SerializedName("banner_type")
    var bannerType: String? = null

    @SerializedName("activity_url")
    var activityUrl: String? = null

    @SerializedName("activity_banner")
    var activityBanner: String? = null
}
