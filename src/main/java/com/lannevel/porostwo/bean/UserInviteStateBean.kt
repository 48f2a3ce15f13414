package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Adds age, charm and level to every inherited user state field.
 */
class UserInviteStateBean : UserStateBean() {
    @o000OO_2(value = "age")
    var age: String? = null

    @o000OO_2(value = "user_charm")
    var userCharm: Int = 0

    @o000OO_2(value = "user_level")
    var userLevel: Int = 0
}
