/*
 * Gson model holding a room's IM and RTC room ids, platform values and stream URLs, read from
 * snake_case or camelCase keys. The two platform values are kept as raw Any and exposed only as
 * strings through the getters below.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class ZalveNiaRtcImInfo(
    @SerializedName(value = "jq_im_room_id", alternate = ["jqImRoomId"]) val jqImRoomId: String? = null,
    @SerializedName(value = "jq_rtc_room_id", alternate = ["jqTalteTorId"]) val jqTalteTorId: String? = null,
    @SerializedName(value = "jq_im_platform", alternate = ["jqImPlatform"]) private val jqImPlatformRaw: Any? = null,
    @SerializedName(value = "jq_rtc_platform", alternate = ["jqRtcPlatform"]) private val jqRtcPlatformRaw: Any? = null,
    @SerializedName(value = "jq_rtc_pull_url", alternate = ["jqRtcPullUrl"]) val jqRtcPullUrl: String? = null,
    @SerializedName(value = "jq_rtc_push_url", alternate = ["jqRtcPushUrl"]) val jqRtcPushUrl: String? = null,
    @SerializedName(value = "http_pull_url", alternate = ["httpPullUrl"]) val httpPullUrl: String? = null,
    @SerializedName(value = "hls_pull_url", alternate = ["hlsPullUrl"]) val hlsPullUrl: String? = null,
    @SerializedName(value = "rtmp_pull_url", alternate = ["rtmpPullUrl"]) val rtmpPullUrl: String? = null,
) {
    // 平台字段可能是数字或字符串，统一转成字符串
    fun getJqImPlatform(): String? = jqImPlatformRaw.toStringValue()
    /**
     * With a raw Any target, Gson reads a JSON number such as 2 as the Double 2.0, and
     * toStringValue turns it into "2"; a JSON string passes through as is.
     */
    fun getJqRtcPlatform(): String? = jqRtcPlatformRaw.toStringValue()
}
