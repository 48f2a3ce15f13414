package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

/**
 * A user online in a PK hall: who, how they look (avatar, frame), their tags (gender, age, level,
 * charm), role, rank (-1 when unranked) and family. Two entries are the same user when their
 * user_id is.
 */
class PelvoTroOnlineUser(
    val user_id: String? = null,
    val nick_name: String? = null,
    val avatar_url: String? = null,
    val avatar_frame_details: AvatarFrameInfo? = null,
    val gender: Int = 0,
    age: String? = null,
    val user_level: Int = -1,
    val user_charm: Int = 0,
    val user_role: Int = 0,
    val rank: Int = -1,
    val family_name: String? = null,
    @SerializedName("is_c_user") val isCUser: Boolean = false,
) {
    val age: String = age ?: ""

    override fun equals(other: Any?): Boolean =
        this === other || (other is PelvoTroOnlineUser && other.user_id == user_id)

    override fun hashCode(): Int = user_id?.hashCode() ?: 0
}
