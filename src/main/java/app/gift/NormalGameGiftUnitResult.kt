/*
 * Holds one unit result decoded by Gson, with type id, name, icon, bull level, count and intimacy
 * heat values.
 */
package app.gift

import com.google.gson.annotations.SerializedName

/**
 * When the JSON omits count, it stays 1, not 0. The other numbers default to 0 and the strings to
 * null.
 */
data class NormalGameGiftUnitResult(
    @SerializedName("unit_type_id", alternate = ["unitTypeId"]) val unitTypeId: String? = null,
    @SerializedName("unit_name", alternate = ["unitName"]) val unitName: String? = null,
    @SerializedName("unit_icon", alternate = ["unitIcon"]) val unitIcon: String? = null,
    @SerializedName("bull_level", alternate = ["bullLevel"]) val bullLevel: Int = 0,
    val count: Int = 1,
    @SerializedName("intimacy_heat", alternate = ["intimacyHeat"]) val intimacyHeat: Int = 0,
    @SerializedName("total_intimacy_heat", alternate = ["totalIntimacyHeat"]) val totalIntimacyHeat: Int = 0
)
