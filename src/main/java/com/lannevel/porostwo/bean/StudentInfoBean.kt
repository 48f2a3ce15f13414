package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field defaults to null, including gender, so check before use.
 */
class StudentInfoBean(
    @o000OO_2("avatar_url")
    val avatarUrl: String? = null,
    @o000OO_2("bind_time")
    val bindTime: String? = null,
    @o000OO_2("gender")
    val gender: Int? = null,
    @o000OO_2("nick_name")
    val nickName: String? = null,
    @o000OO_2("user_id")
    val userId: String? = null
) : BaseBean()
