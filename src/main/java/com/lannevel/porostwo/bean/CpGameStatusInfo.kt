package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * content defaults to an empty string, while the name and avatar fields default to null.
 */
data class CpGameStatusInfo(
    @o000OO_2("male_name")
    var maleName:String? = null,
    @o000OO_2("male_avatar")
    var maleAvatar:String? = null,
    @o000OO_2("female_name")
    var feMaleName:String? = null,
    @o000OO_2("female_avatar")
    var feMaleAvatar:String? = null,
    var content:String? = ""
):BaseBean()
