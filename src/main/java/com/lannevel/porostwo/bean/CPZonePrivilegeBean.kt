package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class CPZonePrivilegeBean : BaseBean() {
    @o000OO_2("user_page")
    var userInfo: UserInfo? = null

    @o000OO_2("vip_content")
    var vipContentList: MutableList<VipContent>? = null

    @o000OO_2("price_page")
    var vipTypeList: MutableList<VipType>? = null

    @o000OO_2("vip_page")
    var vipStatus: VipStatus? = null

    class UserInfo {
        @o000OO_2("love_score")
        var loveScore: String? = null

        @o000OO_2("avatar_url")
        var avatarUrl: String? = null
    }

    /**
     * Every price field is text and is kept as received. month is nullable and needs a null check
     * before use.
     */
    class VipType {
        var coin: String? = null
        @o000OO_2("original_price")
        var oriPrice: String? = null
        @o000OO_2("day_price")
        var dayPrice: String? = null
        @o000OO_2("month_price")
        var monthPrice: String? = null
        var discount: String? = null
        @o000OO_2("vip_type")
        var type: String? = null
        var month: Int? = null
    }

    class VipContent {
        var badge: String? = null
        @o000OO_2("badge_text")
        var badgeText: String? = null
        /**
         * A Boolean?, so callers must handle null as well as true and false.
         */
        @o000OO_2("is_locked")
        var isLocked: Boolean? = null
        @o000OO_2("love_score")
        var loveScore: String? = null
    }

    class VipStatus {
        @o000OO_2("vip_type")
        var type: String? = null
        @o000OO_2("vip_time")
        var expire: String? = null
    }
}
