/*
 * Gson maps the user_level and avatar_url keys, and both strings default to null.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

data class WealthLevelUserInfo(
    @SerializedName("user_level")
    val userLevel: String? = null,
    @SerializedName("avatar_url")
    val avatarUrl: String? = null
):BaseBean()
