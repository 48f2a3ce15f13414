package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/** A player of a game result (PlatformGameResult.userList), as the OCR result dialogs show it. */
class User(
    @SerializedName("user_id")
    var userId: String = "",
    @SerializedName("avatar_url")
    var avatarUrl: String? = null,
    var gender: Int = 0,
    @SerializedName("is_bud_user")
    var isBudUser: Boolean = false,
    var valid: Boolean = false
) : BaseBean()
