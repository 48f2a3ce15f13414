/*
 * Models a description payload whose Gson names map snake_case keys onto camelCase properties,
 * nesting a pair of users, three gift text fields and a rules string.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class AnnounceCpDescInfo : BaseBean() {

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    @SerializedName("gift_info")
    var giftInfo: GiftInfo? = null

    @SerializedName("rules")
    var rules: String? = null

    open class UserInfo : BaseBean() {
        @SerializedName("user")
        var user: User? = null

        /**
         * Uses the same User shape as user, filled from its own key.
         */
        @SerializedName("target_user")
        var targetUser: User? = null

        /**
         * Stays false when the key is absent, because the no-argument constructor runs the
         * initializer before Gson fills fields.
         */
        @SerializedName("is_announce")
        var isAnnounce: Boolean = false
    }

    open class User:BaseBean(){
        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("nick_name")
        var nickName: String? = null

        @SerializedName("avatar_url")
        var avatarUrl: String? = null
    }

    /**
     * Unlike the other nested types, this one does not extend BaseBean.
     */
    open class GiftInfo{
        @SerializedName("sx_gifts")
        var sxGifts: String? = null

        @SerializedName("gx_gifts")
        var gxGifts: String? = null

        @SerializedName("th_day_gifts")
        var thDayGifts: String? = null
    }



}
