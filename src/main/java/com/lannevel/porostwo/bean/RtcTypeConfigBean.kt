/*
 * Holds per-scene RTC settings parsed from JSON, one nullable RtcInfo for each family scene, and
 * compares instances by value. Each RtcInfo carries test and platform flags, and getImTypeByPlat
 * turns a platform number into an SDK type. The outer equals and hashCode defer to RtcInfo's own,
 * so two beans match only when every scene entry matches field by field.
 */
package com.lannevel.porostwo.bean

import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

//rtc获取场景类型
class RtcTypeConfigBean: BaseBean() {
    var family_info: RtcInfo? = null
    var family_pk_info: RtcInfo? = null
    var family_group_info: RtcInfo? = null
    var family_voice_channel_info: RtcInfo? = null
    var family_activity_channel_info: RtcInfo? = null
    var family_cp_home_info: RtcInfo? = null

    /**
     * Scene codes with a Chinese label, where type is the numeric value and desc is the display
     * text.
     */
    enum class RequestRtcConfigScene(val type: Int, val desc: String) {
        UNKNOWN(0, "未知"),
        UNION(1, "联盟"),
        FAMILY(2, "家族"),
        CHANNEL(3, "语音频道")
    }
    class RtcInfo {
        var is_mvp_test: Boolean = false
        var is_use_rtc_plat: Boolean = false
        /**
         * Read from the key jq_rtc_platform and starts at 1 before parsing.
         */
        @SerializedName("jq_rtc_platform") var rtc_plat = 1
        /**
         * Nullable, so a JSON null gives null. hashCode counts null as 0, so null and 0 hash alike
         * while equals still tells them apart.
         */
        var jq_im_platform: Int? = 1

        /**
         * Equal only for the same class with all four fields equal. A field added to RtcInfo has
         * to be added here and in hashCode so the two stay consistent.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as RtcInfo

            if (is_mvp_test != other.is_mvp_test) return false
            if (is_use_rtc_plat != other.is_use_rtc_plat) return false
            if (rtc_plat != other.rtc_plat) return false
            if (jq_im_platform != other.jq_im_platform) return false

            return true
        }

        /**
         * A 31-multiplier fold in which each Boolean contributes its JVM hash (1231 for true, 1237
         * for false) and the Int fields are added directly.
         */
        override fun hashCode(): Int {
            var result = is_mvp_test.hashCode()
            result = 31 * result + is_use_rtc_plat.hashCode()
            result = 31 * result + rtc_plat
            result = 31 * result + (jq_im_platform ?: 0)
            return result
        }
    }
    companion object {
        /**
         * Only 2 maps to TENCENT. Any other value, including 1 and null, falls back to NET_EASE,
         * so getImTypeByPlat(3) gives NET_EASE.
         */
        fun getImTypeByPlat(rtcPlat: Int?):JQSDKType {
            return when (rtcPlat) {
                2 -> JQSDKType.TENCENT
                else -> JQSDKType.NET_EASE
            }
        }
    }
    /**
     * Two beans are equal when each of the six scene entries is either null in both or equal by
     * RtcInfo.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RtcTypeConfigBean

        if (family_info != other.family_info) return false
        if (family_pk_info != other.family_pk_info) return false
        if (family_group_info != other.family_group_info) return false
        if (family_voice_channel_info != other.family_voice_channel_info) return false
        if (family_activity_channel_info != other.family_activity_channel_info) return false
        if (family_cp_home_info != other.family_cp_home_info) return false

        return true
    }

    /**
     * Null scenes count as 0, so a bean with every scene null hashes to 0.
     */
    override fun hashCode(): Int {
        var result = family_info?.hashCode() ?: 0
        result = 31 * result + (family_pk_info?.hashCode() ?: 0)
        result = 31 * result + (family_group_info?.hashCode() ?: 0)
        result = 31 * result + (family_voice_channel_info?.hashCode() ?: 0)
        result = 31 * result + (family_activity_channel_info?.hashCode() ?: 0)
        result = 31 * result + (family_cp_home_info?.hashCode() ?: 0)
        return result
    }


}
