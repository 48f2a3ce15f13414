package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import annotations.SerializedName

class PlatformRtcTypeConfigBean : BaseBean() {

    /**
     * Reuses the RtcInfo type nested in RtcTypeConfigBean.
     */
    @SerializedName("rtc_info")
    var rtcInfo: RtcTypeConfigBean.RtcInfo? = null
}
