/*
 * Gift box attached to a message; Gson reads boxId from box_id or boxId, defaulting to zero.
 */
package com.lannevel.porostwo.business.zalvenia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaMessageGiftBox(
    @SerializedName(value = "box_id", alternate = ["boxId"])
    val boxId: Int = 0,
    val name: String? = null,
    val icon: String? = null
)
