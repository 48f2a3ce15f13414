package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Both fields are nullable strings; userLevel is kept as text.
 */
data class WealthLevelUserInfo(
    @o000OO_2("user_level")
    val userLevel: String? = null,
    @o000OO_2("avatar_url")
    val avatarUrl: String? = null
):BaseBean()
