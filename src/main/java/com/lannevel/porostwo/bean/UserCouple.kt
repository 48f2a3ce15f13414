/*
 * Holds two partners' avatars, nicknames and genders plus a love score; only the gender fields
 * rename their JSON keys, and the rest use their snake_case property names.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class UserCouple {
    var is_bottom = false
    var love_score: Double? = null
    var male_avatar_url: String? = null
    var male_nick_name: String? = null
    @SerializedName(value = "male_gender")
    var maleGender: String? = null
    var female_avatar_url: String? = null
    var female_nick_name: String? = null
    @SerializedName(value = "female_gender")
    var femaleGender: String? = null
}
