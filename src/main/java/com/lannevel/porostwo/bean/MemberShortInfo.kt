/*
 * Short member profile read by Gson, with user-type flags.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * Unannotated fields match JSON keys by their snake_case names; every parameter has a default, so
 * missing keys give null or false.
 */
data class MemberShortInfo(
        val avatar_url: String? = null,
        val nick_name: String? = null,
        val user_id: String? = null,
        val c_user: Boolean = false,
        @SerializedName("h5_user")
        val h5User: Boolean = false,
        @SerializedName("mini_user")
        val isMiniUser: Boolean = false
)
