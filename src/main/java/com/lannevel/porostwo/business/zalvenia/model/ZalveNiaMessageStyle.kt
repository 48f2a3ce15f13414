/*
 * Colour strings for showing a message, each left null when the payload omits it.
 */
package com.lannevel.porostwo.business.zalvenia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaMessageStyle(
    @SerializedName(value = "nick_color", alternate = ["nickColor"])
    val nickColor: String? = null,
    @SerializedName(value = "content_color", alternate = ["contentColor"])
    val contentColor: String? = null,
    @SerializedName(value = "gift_accent_color", alternate = ["giftAccentColor"])
    val giftAccentColor: String? = null,
    @SerializedName(value = "gift_text_color", alternate = ["giftTextColor"])
    val giftTextColor: String? = null
)
