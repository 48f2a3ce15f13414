/*
 * Gson-mapped player record of nickname, avatar and user id, made Serializable so instances can be
 * written through Java serialization.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class GamePlayerInfo(
        @SerializedName("nick_name")
        var nickName: String? = null,
        var avatar: String? = null,
        @SerializedName("user_id")
        var userId: String? = null
): Serializable
