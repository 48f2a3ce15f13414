package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.porostwo.bean.SessionCpMedal
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Progress, level and rank fields are var and may change after construction; the rest are fixed.
 * totalProgress defaults to 0, so guard any progress ratio against division by zero.
 */
data class CloseFriendItemInfo(
    @o000OO_2("user_id")
    val userId: String? = null,

    @o000OO_2("nick_name")
    val nickName: String? = null,

    @o000OO_2("kin_relation_name")
    val kinRelationName: String? = null,

    @o000OO_2("kin_type")
    val kinType: Int = 0,

    @o000OO_2("valid_day")
    val validDay: Int = 0,

    @o000OO_2("kin_avatar_url")
    val avatarUrl: String? = null,

    @o000OO_2("current_progress")
    var currentProgress: Int = 0,

    @o000OO_2("total_progress")
    var totalProgress: Int = 0,

    @o000OO_2("level_icon")
    var levelIcon: String? = null,

    @o000OO_2("level_tag")
    var levelTag: String? = null,

    @o000OO_2("kin_rank_tag")
    var kinRankTag: String? = null,

    @o000OO_2("xinwu_crony_card_img")
    val  xinwuCronyCardImg: String? = null,

    @o000OO_2("xinwu_medal")
    val  xinwuMedal: SessionCpMedal? = null,

) : CloseFriendDataType()
