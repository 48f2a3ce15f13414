/*
 * Holds show settings read through Gson; each initializer is the value kept when the JSON lacks
 * that key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AppraiseShowConfigInfo : BaseBean() {
    @SerializedName("is_show")
    var isShow = true

    @SerializedName("user_platform_pct")
    var userPlatformPct = 0.2f

    @SerializedName("user_on_mic_duration")
    var userOnMicDuration = 30

    @SerializedName("user_on_mic_max_time")
    var userOnMicMaxTime = 3600

    @SerializedName("user_slient_days")
    var userSlientDays = 3

    /**
     * strategy and desc carry no SerializedName, so they bind under their own property names.
     */
    var strategy = "0"
    @SerializedName("room_type")
    var roomType = ""
    @SerializedName("sub_type")
    var subType = ""

    var desc = ""
}
