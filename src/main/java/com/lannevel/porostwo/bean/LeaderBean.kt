/*
 * Identifies a leader by user id, nickname and avatar URL, each nullable and filled from its
 * snake_case JSON key.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

data class LeaderBean(
    @SerializedName("user_id")    var userId: String? = null,
    @SerializedName("nick_name")  var nickName: String? = null,
    @SerializedName("avatar_url") var avatarUrl: String? = null
)
    : BaseBean()
