package app.gift

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * count defaults to 1, not 0, so a result built without it stands for a single unit.
 */
data class NormalGameGiftUnitResult(
    @o000OO_2("unit_type_id", alternate = ["unitTypeId"]) val unitTypeId: String? = null,
    @o000OO_2("unit_name", alternate = ["unitName"]) val unitName: String? = null,
    @o000OO_2("unit_icon", alternate = ["unitIcon"]) val unitIcon: String? = null,
    @o000OO_2("bull_level", alternate = ["bullLevel"]) val bullLevel: Int = 0,
    val count: Int = 1,
    @o000OO_2("intimacy_heat", alternate = ["intimacyHeat"]) val intimacyHeat: Int = 0,
    @o000OO_2("total_intimacy_heat", alternate = ["totalIntimacyHeat"]) val totalIntimacyHeat: Int = 0
)
