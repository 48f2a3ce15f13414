/*
 * Response type describing two users: the user's id, nickname, avatar and medal, then the crony's
 * id, nickname and avatar, with rank and tip fields.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

/**
 * The class has a no-arg constructor, so any key missing from the JSON leaves its field null even
 * though each field is a val.
 */
class CronyInfo : BaseBean() {
    // 用户信息
    @SerializedName("user_id")
    val userId: String? = null
    @SerializedName("user_nick_name")
    val userNickName: String? = null
    @SerializedName("user_avatar_url")
    val userAvatarUrl: String? = null
    /**
     * Nested object parsed as SessionCpMedal, which stays null when xinwu_medal is absent.
     */
    @SerializedName("xinwu_medal")
    val xinwuMedal: SessionCpMedal? = null

    // crony 信息
    @SerializedName("crony_user_id")
    val cronyUserId: String? = null
    @SerializedName("crony_nick_name")
    val cronyNickName: String? = null
    @SerializedName("crony_avatar_url")
    val cronyAvatarUrl: String? = null
    @SerializedName("rank_name")
    val rankName: String? = null
    @SerializedName("rank_icon")
    val rankIcon: String? = null
    @SerializedName("rank_tag")
    val rankTag: String? = null
    @SerializedName("tips")
    val tips: String? = null
    @SerializedName("kin_rank_tag")
    val kinRankTag: String? = null
}
