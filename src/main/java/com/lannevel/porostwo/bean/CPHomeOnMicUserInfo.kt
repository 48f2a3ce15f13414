package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Nullable properties still default to "", false or 0 when the argument is omitted.
 */
class CPHomeOnMicUserInfo(
    @field:o000OO_2("avatar_url")
    var avatarUrl: String? = "",
    @field:o000OO_2("mic_close")
    var micClose: Boolean? = false,
    @field:o000OO_2("user_id")
    var userId: String? = "",
    @field:o000OO_2("user_role")
    var userRole: Int? = 0
)
