/*
 * Holds one gift box entry decoded by Gson. Each annotated property reads either its snake_case or
 * its camelCase key, and is written back under the snake_case key.
 */
package app.gift

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-argument constructor, and any key missing
 * from the JSON keeps its default of 0, false or null.
 */
data class NormalGameGiftBox(
    val id: Int = 0,
    @SerializedName("box_id", alternate = ["boxId"]) val boxId: Int = 0,
    val name: String? = null,
    val icon: String? = null,
    val price: Int = 0,
    @SerializedName("pay_price", alternate = ["payPrice"]) val payPrice: Int = 0,
    @SerializedName("origin_price", alternate = ["originPrice"]) val originPrice: Int = 0,
    @SerializedName("free_box", alternate = ["freeBox"]) val freeBox: Boolean = false,
    @SerializedName("cooldown_seconds", alternate = ["cooldownSeconds"]) val cooldownSeconds: Int = 0,
    @SerializedName("cooldown_total_seconds", alternate = ["cooldownTotalSeconds"]) val cooldownTotalSeconds: Int = 0,
    @SerializedName("asset_gift_id", alternate = ["assetGiftId"]) val assetGiftId: Int = 0,
    @SerializedName("unit_tips", alternate = ["unitTips"]) val unitTips: String? = null,
    @SerializedName("send_num_options", alternate = ["sendNumOptions"]) val sendNumOptions: List<Int>? = null
)
