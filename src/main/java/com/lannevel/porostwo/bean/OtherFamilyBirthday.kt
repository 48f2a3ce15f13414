/*
 * Holds one user's avatar, family id, chat room id, nickname and user id from snake_case JSON
 * keys; unionId has no key annotation, stays mutable and defaults to null.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class OtherFamilyBirthday(
    @SerializedName("avatar_url")
    val avatarUrl: String? = null,
    @SerializedName("family_id")
    val familyId: String?=null,
    @SerializedName("family_im_room_id")
    val familyImRoomId: String? = null,
    @SerializedName("nick_name")
    val nickName: String? = null,
    @SerializedName("user_id")
    val userId: String?=null,
    var unionId: String? = null,
)
