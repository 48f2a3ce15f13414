/*
 * Gson reads the male and female names and avatars from snake_case keys. `content` has no
 * annotation, so Gson reads it from a key of the same name. It defaults to an empty string, while
 * the other fields default to null.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class CpGameStatusInfo(
    @SerializedName("male_name")
    var maleName:String? = null,
    @SerializedName("male_avatar")
    var maleAvatar:String? = null,
    @SerializedName("female_name")
    var feMaleName:String? = null,
    @SerializedName("female_avatar")
    var feMaleAvatar:String? = null,
    var content:String? = ""
):BaseBean()
