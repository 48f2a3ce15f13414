/*
 * Gson maps the JSON keys nick_name and avatar_url onto a user's nickname and avatar URL, both
 * nullable.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class LastVersionUserInfo(
        @SerializedName("nick_name")  var nickName: String? = null,
        @SerializedName("avatar_url")  var avatarUrl: String? = null
) : BaseBean()
