/*
 * Target user data, read by Gson from the snake_case keys user_id, nick_name, avatar_url and
 * crony_day_age.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class KinUserBean(
    @SerializedName("user_id")
    var user_id: String,
    @SerializedName("nick_name")
    var nickName: String,
    @SerializedName("avatar_url")
    var avatarUrl: String,
    @SerializedName("crony_day_age")
    var cronyDayAge: Int,
):BaseBean()
