package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class AppraiseShowConfigInfo : BaseBean() {
    @o000OO_2("is_show")
    var isShow = true

    @o000OO_2("user_platform_pct")
    var userPlatformPct = 0.2f

    @o000OO_2("user_on_mic_duration")
    var userOnMicDuration = 30

    @o000OO_2("user_on_mic_max_time")
    var userOnMicMaxTime = 3600

    @o000OO_2("user_slient_days")
    var userSlientDays = 3

    /**
     * Held as the text "0", not a number, so compare it as a string.
     */
    var strategy = "0"
    @o000OO_2("room_type")
    var roomType = ""
    @o000OO_2("sub_type")
    var subType = ""

    var desc = ""
}
