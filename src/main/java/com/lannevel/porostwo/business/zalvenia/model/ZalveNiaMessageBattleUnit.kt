/*
 * Describes one battle unit in a message, read by Gson from either snake_case or camelCase keys.
 */
package com.lannevel.porostwo.business.zalvenia.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ZalveNiaMessageBattleUnit(
    @SerializedName(value = "unit_type_id", alternate = ["unitTypeId"])
    val unitTypeId: String? = null,
    @SerializedName(value = "unit_name", alternate = ["unitName", "name"])
    val unitName: String? = null,
    @SerializedName(value = "unit_icon", alternate = ["unitIcon", "icon"])
    val unitIcon: String? = null,
    @SerializedName(value = "bull_level", alternate = ["bullLevel"])
    val bullLevel: Int = 0,
    val count: Int = 1,
    @SerializedName(value = "unit_count", alternate = ["unitCount"])
    val unitCount: Int = 1
)
