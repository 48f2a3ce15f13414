/*
 * Carries an optional PlatinumMoment, read from the JSON key platinum_moment, and an optional
 * toast text.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CpPlatinumMomentInfo(
        @SerializedName("platinum_moment")
        var platinumMoment: PlatinumMoment? = null,
        var toast: String? = null)
    : BaseBean()
