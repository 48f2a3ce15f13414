package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is a nullable string that defaults to null, so callers must check each one before
 * use.
 */
class CpAnniversary : BaseBean() {

    @o000OO_2("sub_title")
    var subTitle: String? = null

    @o000OO_2("cp_anniversary_type")
    var cpAnniversaryType: String? = null

    @o000OO_2("background_image")
    var backgroundImage: String? = null

    @o000OO_2("countdown_text")
    var countdownText: String? = null

    @o000OO_2("button_text")
    var buttonText: String? = null

    @o000OO_2("button_link")
    var buttonLink: String? = null

    @o000OO_2("cp_uid")
    var cpUid: String? = null

    @o000OO_2("left_name")
    var leftName: String? = null

    @o000OO_2("left_avatar")
    var leftAvatar: String? = null

    @o000OO_2("right_name")
    var rightName: String? = null

    @o000OO_2("right_avatar")
    var rightAvatar: String? = null

    /**
     * Unlike the other fields, title carries no o000OO_2 name.
     */
    var title: String? = null

}
