/*
 * Holds hint, title and H5 intro URL strings that Gson fills from snake_case JSON keys; @Keep
 * stops code shrinking from removing or renaming the class.
 */
package com.lannevel.porostwo.bean

import androidx.annotation.Keep

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

@Keep
class ExtraGoldenInfo : BaseBean() {
    @SerializedName("count_limit_text")
    var countLimitText: String? = null

    @SerializedName("expire_hint")
    var expireHint: String? = null

    /**
     * The property name drops the key's _hint suffix.
     */
    @SerializedName("go_family_hall_draw_hint")
    var goFamilyHallDraw: String? = null

    @SerializedName("intro_h5_url")
    var introH5Url: String? = null

    var title: String? = null

    @SerializedName("who_title")
    var whoTitle: String? = null
}
