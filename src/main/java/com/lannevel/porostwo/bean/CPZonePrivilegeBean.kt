/*
 * Holds the parsed privilege page response. Gson maps the user_page, vip_content, price_page and
 * vip_page keys onto the user summary, the perk list, the price options and the current
 * subscription status. All fields are nullable and stay null when their key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CPZonePrivilegeBean : BaseBean() {
    @SerializedName("user_page")
    var userInfo: UserInfo? = null

    @SerializedName("vip_content")
    var vipContentList: MutableList<VipContent>? = null

    @SerializedName("price_page")
    var vipTypeList: MutableList<VipType>? = null

    @SerializedName("vip_page")
    var vipStatus: VipStatus? = null

    class UserInfo {
        @SerializedName("love_score")
        var loveScore: String? = null

        @SerializedName("avatar_url")
        var avatarUrl: String? = null
    }

    class VipType {
        var coin: String? = null
        @SerializedName("original_price")
        var oriPrice: String? = null
        @SerializedName("day_price")
        var dayPrice: String? = null
        @SerializedName("month_price")
        var monthPrice: String? = null
        var discount: String? = null
        @SerializedName("vip_type")
        var type: String? = null
        /**
         * A nullable Int, so a price option without a month key yields null rather than 0.
         */
        var month: Int? = null
    }

    class VipContent {
        var badge: String? = null
        @SerializedName("badge_text")
        var badgeText: String? = null
        @SerializedName("is_locked")
        var isLocked: Boolean? = null
        @SerializedName("love_score")
        var loveScore: String? = null
    }

    class VipStatus {
        @SerializedName("vip_type")
        var type: String? = null
        /**
         * The vip_time value is kept as a raw string, and nothing here parses it into a time type.
         */
        @SerializedName("vip_time")
        var expire: String? = null
    }
}
