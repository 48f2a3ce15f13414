/*
 * Wraps one RtcInfo object, the nested type of RtcTypeConfigBean, under JSON key rtc_info.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class PlatformRtcTypeConfigBean : BaseBean() {

    @SerializedName("rtc_info")
    var rtcInfo: RtcTypeConfigBean.RtcInfo? = null
}
