package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

class AccessCheckUserInfo : BaseBean() {

    @o000OO_2("user_info")
    var userInfo: UserInfo? = null

    open class UserInfo : BaseBean() {
        @o000OO_2("user_id")
        var userId: String? = null

        @o000OO_2("nickname")
        var nickname: String? = null

        @o000OO_2("user_vip_uid")
        var userVipUid: String? = null

        /**
         * A blank userVipUid falls back to userId. If both are missing the result is an empty
         * string, never null.
         */
        fun getDisplayUid(): String {
            return userVipUid?.takeIf { it.isNotBlank() } ?: userId ?: ""
        }
    }

    @o000OO_2("is_valid")
    var isValid = false

    @o000OO_2("reason")
    var reason: String? = null
}
