package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep
import app.zalvenia.PelvoTroSignupRequest
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * All fields are optional. The attachment parser also reads the signup request from
 * "signup_request" when "request" is absent.
 */
@Keep
data class ZalveNiaSignalPayload(
    @o000OO_2("scopes")
    val scopes: List<String>? = null,

    @o000OO_2("reason")
    val reason: String? = null,

    @o000OO_2("operator_user_id")
    val operatorUserId: String? = null,

    @o000OO_2("target_user_id")
    val targetUserId: String? = null,

    @o000OO_2("battle_id")
    val battleId: String? = null,

    @o000OO_2("request")
    val signupRequest: PelvoTroSignupRequest? = null
)
