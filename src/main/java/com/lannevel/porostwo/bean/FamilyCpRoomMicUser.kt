/*
 * Profile of a room's mic user; text fields default to empty strings, while gender and now_age
 * default to zero.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class FamilyCpRoomMicUser(
        var avatar_url: String? = "",
        var gender: Int = 0,
        var nick_name: String? = "",
        var user_id: String? = "",
        var now_age: Int = 0
) : BaseBean()
