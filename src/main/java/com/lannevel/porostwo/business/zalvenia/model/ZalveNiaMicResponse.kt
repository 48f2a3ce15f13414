/*
 * Mic reply; position is nullable, so an absent key stays null rather than becoming 0.
 */
package com.lannevel.porostwo.business.zalvenia.model

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class ZalveNiaMicResponse(
    val position: Int? = null,
    @SerializedName(value = "user_id", alternate = ["userId"])
    val userId: String? = null
) : BaseBean()
