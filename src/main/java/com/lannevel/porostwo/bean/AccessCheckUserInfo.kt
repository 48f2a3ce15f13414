/*
 * Result of an access check: a validity flag, a reason text, and the checked user's ids and
 * nickname.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class AccessCheckUserInfo : BaseBean() {

    @SerializedName("user_info")
    var userInfo: UserInfo? = null

    open class UserInfo : BaseBean() {
        @SerializedName("user_id")
        var userId: String? = null

        @SerializedName("nickname")
        var nickname: String? = null

        @SerializedName("user_vip_uid")
        var userVipUid: String? = null

        /**
         * Prefers a non-blank userVipUid, then userId, then an empty string; for example, a blank
         * VIP uid with userId "42" gives "42".
         */
        fun getDisplayUid(): String {
            return userVipUid?.takeIf { it.isNotBlank() } ?: userId ?: ""
        }
    }

    @SerializedName("is_valid")
    var isValid = false

    @SerializedName("reason")
    var reason: String? = null
}
