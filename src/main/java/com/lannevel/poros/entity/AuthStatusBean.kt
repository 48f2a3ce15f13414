package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable and defaults to null, so an unset flag stays distinct from false.
 */
data class AuthStatusBean(
        @o000OO_2("phone_auth")
    var phoneAuth: Boolean? = null,
        @o000OO_2("login_phone_auth")
    var loginPhoneAuth: Boolean? = null,
        @o000OO_2("id_card_auth")
    var idCardAuth: Boolean? = null,
        @o000OO_2("marked_phone")
    var markedPhone: String? = null,
        @o000OO_2("marked_login_phone")
    var markedLoginPhone: String? = null,
        @o000OO_2("marked_name")
    var markedName: String? = null,
        @o000OO_2("unbind_block_reason")
    var unbindBlockReason: String? = null) : BaseBean() {
}
