package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean
import java.io.Serializable

/**
 * Answer of the message tab's banner endpoint: the banner pictures and, on a CP memorial day,
 * the card shown above the conversations.
 */
class SessionBannerBean : BaseBean() {
    @SerializedName("banner_list")
    var bannerList: List<SessionBanner>? = null

    @SerializedName("cp_anniversary")
    var cpAnniversary: CpAnniversary? = null

    /**
     * buttonLink "1" opens the memorial day page, "2" the CP zone, "0" hides the button.
     */
    class CpAnniversary : Serializable {
        @SerializedName("cp_uid")
        var cpUid: String? = null

        @SerializedName("cp_anniversary_type")
        var cpAnniversaryType: Int? = null

        @SerializedName("left_name")
        var leftName: String? = null

        @SerializedName("left_avatar")
        var leftAvatar: String? = null

        @SerializedName("right_name")
        var rightName: String? = null

        @SerializedName("right_avatar")
        var rightAvatar: String? = null

        @SerializedName("countdown_text")
        var countdownText: String? = null

        var title: String? = null

        @SerializedName("sub_title")
        var subTitle: String? = null

        @SerializedName("button_text")
        var buttonText: String? = null

        @SerializedName("button_link")
        var buttonLink: String? = null

        @SerializedName("background_image")
        var backgroundImage: String? = null
    }
}
