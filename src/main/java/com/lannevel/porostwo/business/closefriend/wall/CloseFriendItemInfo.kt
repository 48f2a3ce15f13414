/*
 * One close-friend entry parsed by Gson, typed as CloseFriendDataType so it can share a list with
 * the invite placeholder. Every parameter has a default, so absent keys keep null or 0.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.porostwo.bean.SessionCpMedal
import com.google.gson.annotations.SerializedName

data class CloseFriendItemInfo(
    @SerializedName("user_id")
    val userId: String? = null,

    @SerializedName("nick_name")
    val nickName: String? = null,

    @SerializedName("kin_relation_name")
    val kinRelationName: String? = null,

    @SerializedName("kin_type")
    val kinType: Int = 0,

    @SerializedName("valid_day")
    val validDay: Int = 0,

    @SerializedName("kin_avatar_url")
    val avatarUrl: String? = null,

    @SerializedName("current_progress")
    var currentProgress: Int = 0,

    @SerializedName("total_progress")
    var totalProgress: Int = 0,

    @SerializedName("level_icon")
    var levelIcon: String? = null,

    @SerializedName("level_tag")
    var levelTag: String? = null,

    @SerializedName("kin_rank_tag")
    var kinRankTag: String? = null,

    @SerializedName("xinwu_crony_card_img")
    val  xinwuCronyCardImg: String? = null,

    @SerializedName("xinwu_medal")
    val  xinwuMedal: SessionCpMedal? = null,

) : CloseFriendDataType()
