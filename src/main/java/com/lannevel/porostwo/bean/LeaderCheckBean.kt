/*
 * Result of a leader check, holding a nullable pass flag, a toast message and the total on-mic
 * duration as an integer.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class LeaderCheckBean(
    @SerializedName("is_pass")  val isPass: Boolean? = null,
    @SerializedName("toast")  val toast: String? = null,
    @SerializedName("total_on_mic_duration")  val totalOnMicDuration: Int? = null
) : BaseBean()
