/*
 * Holds account authentication flags and masked contact details. Gson fills it from JSON, and each
 * SerializedName maps a snake_case key onto a camelCase field.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * Every field is nullable and defaults to null, so an absent key reads as null rather than false
 * or empty.
 */
data class AuthStatusBean(
        @SerializedName("phone_auth")
    var phoneAuth: Boolean? = null,
        @SerializedName("login_phone_auth")
    var loginPhoneAuth: Boolean? = null,
        @SerializedName("id_card_auth")
    var idCardAuth: Boolean? = null,
        @SerializedName("marked_phone")
    var markedPhone: String? = null,
        @SerializedName("marked_login_phone")
    var markedLoginPhone: String? = null,
        @SerializedName("marked_name")
    var markedName: String? = null,
        @SerializedName("unbind_block_reason")
    var unbindBlockReason: String? = null) : BaseBean() {
}
