/*
 * Carries extra golden-reward texts and an intro page link, mapped to snake_case JSON keys through
 * @SerializedName.
 */
package com.lannevel.libsprite.bean

import androidx.annotation.Keep
import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName

@Keep
class ExtraGoldenInfo : BaseBean() {

    var title: String? = null

    @SerializedName("who_title")
    var whoTitle: String? = null

    @SerializedName("count_limit_text")
    var countLimitText: String? = null

    @SerializedName("expire_hint")
    var expireHint: String? = null

    @SerializedName("go_family_hall_draw_hint")
    var goFamilyHallDraw: String? = null

    @SerializedName("intro_h5_url")
    var introH5Url: String? = null


}
