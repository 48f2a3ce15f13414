/*
 * Gson model of the signal payload; ZalveNiaSignalAttachment also builds it by hand, dropping
 * blank strings.
 */
package com.lannevel.porostwo.business.zalvenia.rtcim

import androidx.annotation.Keep
import app.zalvenia.PelvoTroSignupRequest
import com.google.gson.annotations.SerializedName

/**
 * Gson maps signupRequest only from "request", while the attachment's own parsing also accepts
 * "signup_request".
 */
@Keep
data class ZalveNiaSignalPayload(
    @SerializedName("scopes")
    val scopes: List<String>? = null,

    @SerializedName("reason")
    val reason: String? = null,

    @SerializedName("operator_user_id")
    val operatorUserId: String? = null,

    @SerializedName("target_user_id")
    val targetUserId: String? = null,

    @SerializedName("battle_id")
    val battleId: String? = null,

    @SerializedName("request")
    val signupRequest: PelvoTroSignupRequest? = null
)
