/*
 * Describes one user on a microphone, with JSON keys bound to the backing fields through
 * field-targeted annotations.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

class CPHomeOnMicUserInfo(
    @field:SerializedName("avatar_url")
    var avatarUrl: String? = "",
    @field:SerializedName("mic_close")
    var micClose: Boolean? = false,
    @field:SerializedName("user_id")
    var userId: String? = "",
    @field:SerializedName("user_role")
    var userRole: Int? = 0
)
