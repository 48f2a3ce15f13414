/*
 * Holds two status flags from JSON as nullable strings, not Booleans.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class TeenModeStatusBean(
    @SerializedName("is_auth")
    var isAuth: String? = null,

    @SerializedName("is_teen_mode")
    var isTeenMode: String? = null,
) : BaseBean()
