/*
 * Gson-mapped feedback upload settings: local and remote segment time and count, an RTC access
 * switch and an optional strategy.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class FeedbackConfigBean(
        // 本地上传时间间隔
        @SerializedName("segment_time_local") var segmentTimeLocal: Int = 0,
        @SerializedName("segment_cnt_local") var segmentCntLocal: Int = 0,
        // 远端上传时间间隔
        @SerializedName("segment_time_remote") var segmentTimeRemote: Int = 0,
        @SerializedName("segment_cnt_remote") var segmentCntRemote: Int = 0,
        @SerializedName("open_rtc_access") var openRtcAccess: Boolean = false,
        var strategy: Int?= null,
) : BaseBean() {
    /**
     * Feedback counts as available only when open_rtc_access was true; a missing key leaves the
     * default false.
     */
    fun isHaveFeedback(): Boolean {
        return openRtcAccess
    }
}
