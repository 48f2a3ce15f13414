/*
 * Gson-mapped result carrying a success flag, gift coins, points, avatar URL and nickname, each
 * read from its snake_case JSON key.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * Fields are nullable despite their defaults, so readers must still handle null.
 */
data class ItemBean(
    @SerializedName(value = "is_success")
    var is_success: Boolean? = false,
    @SerializedName(value = "gift_coins")
    var gift_coins: String? = "",
    @SerializedName(value = "points")
    var points: String? = "",
    @SerializedName(value = "avatar_url")
    var avatar_url: String? = "",
    @SerializedName(value = "nick_name")
    var nick_name: String? = "",
) : BaseBean()
