/*
 * One event that links a user and a target user, giving each side's gender and avatar URL, with a
 * description and creation time.
 */
package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName

/**
 * Gson bypasses the Kotlin defaults here, so absent genders read 0 and absent strings null.
 */
data class PelreMexLiveKinBean(
    val desc: String?,
    @SerializedName("create_time")
    val createTime: String?,
    @SerializedName("user_gender")
    val userGender: Int = 0,
    @SerializedName("target_user_gender")
    val targetUserGender: Int = 0,
    @SerializedName("user_avatar_url")
    val userAvatarUrl: String?,
    @SerializedName("target_user_avatar_url")
    val targetUserAvatarUrl: String?,
    ): BaseBean()
