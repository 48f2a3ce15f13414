/*
 * Carries an anniversary display card that Gson fills from JSON: each annotated property takes the
 * value of its snake_case key, and every property is a nullable String that stays null when its
 * key is missing.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class CpAnniversary : BaseBean() {

    @SerializedName("sub_title")
    var subTitle: String? = null

    @SerializedName("cp_anniversary_type")
    var cpAnniversaryType: String? = null

    @SerializedName("background_image")
    var backgroundImage: String? = null

    @SerializedName("countdown_text")
    var countdownText: String? = null

    @SerializedName("button_text")
    var buttonText: String? = null

    /**
     * Kept as a raw string; nothing here checks that it is a usable link.
     */
    @SerializedName("button_link")
    var buttonLink: String? = null

    @SerializedName("cp_uid")
    var cpUid: String? = null

    @SerializedName("left_name")
    var leftName: String? = null

    @SerializedName("left_avatar")
    var leftAvatar: String? = null

    @SerializedName("right_name")
    var rightName: String? = null

    @SerializedName("right_avatar")
    var rightAvatar: String? = null

    /**
     * Unlike the other fields, title carries no SerializedName name.
     */
    var title: String? = null

}
