/*
 * Extends the user state fields with age, charm and level, each read from its snake_case JSON key.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class UserInviteStateBean : UserStateBean() {
    @SerializedName(value = "age")
    var age: String? = null

    @SerializedName(value = "user_charm")
    var userCharm: Int = 0

    @SerializedName(value = "user_level")
    var userLevel: Int = 0
}
