/*
 * Gson model for a student's profile. Every field is nullable and defaults to null, so an absent
 * key reads as null. Gender is an Int code.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class StudentInfoBean(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("bind_time")
    val bindTime: String? = null,
    @SerializedName("gender")
    val gender: Int? = null,
    @SerializedName("nick_name")
    val nickName: String? = null,
    @SerializedName("user_id")
    val userId: String? = null
) : BaseBean()
