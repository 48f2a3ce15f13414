package com.lannevel.libsprite.bean

import androidx.annotation.Keep
import com.lannevel.base.http.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * The title and introH5Url here take priority over titleOld and introH5Url in the tiger beans.
 */
@Keep
class ExtraGoldenInfo : BaseBean() {

    var title: String? = null

    @o000OO_2("who_title")
    var whoTitle: String? = null

    @o000OO_2("count_limit_text")
    var countLimitText: String? = null

    @o000OO_2("expire_hint")
    var expireHint: String? = null

    @o000OO_2("go_family_hall_draw_hint")
    var goFamilyHallDraw: String? = null

    @o000OO_2("intro_h5_url")
    var introH5Url: String? = null


}
