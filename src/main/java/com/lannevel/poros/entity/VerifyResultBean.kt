/*
 * Carries a verification result: a string teen-mode flag and toast text.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class VerifyResultBean(
    @SerializedName("is_teen_mode")
    var isTeenMode: String? = null,
    var toast: String? = null
) : BaseBean()
