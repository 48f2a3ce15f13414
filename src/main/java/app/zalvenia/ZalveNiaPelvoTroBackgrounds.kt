/*
 * Holds the background image URLs for the begin screen and the red-win and blue-win settle
 * screens, plus a fallback color, read by Gson from snake_case or camelCase keys.
 */
package app.zalvenia

import com.google.gson.annotations.SerializedName

data class PelvoTroBackgrounds(
    @SerializedName(value = "begin_bg_url", alternate = ["beginBgUrl"]) val beginBgUrl: String? = null,
    @SerializedName(value = "settle_red_win_bg_url", alternate = ["settleRedWinBgUrl"]) val settleRedWinBgUrl: String? = null,
    @SerializedName(value = "settle_blue_win_bg_url", alternate = ["settleBlueWinBgUrl"]) val settleBlueWinBgUrl: String? = null,
    @SerializedName(value = "fallback_color", alternate = ["fallbackColor"]) val fallbackColor: String? = null
) {
    /**
     * A null, empty or whitespace-only fallbackColor yields defaultColor, so "  " returns
     * "#10131D".
     */
    fun colorOrDefault(defaultColor: String = "#10131D"): String = fallbackColor?.takeIf { it.isNotBlank() } ?: defaultColor
}
