package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable and has no default, so each value needs a null check.
 */
class CloseFriendBannerInfoBean(
    @o000OO_2("kin_relation_h5_url")
    var kinRelationH5Url: String?,
    @o000OO_2("crony_score")
    var kinScore: Int?,
    @o000OO_2("crony_score_text")
    var scoreText: String?,
    @o000OO_2("is_crony")
    var isKin: Boolean?,
    @o000OO_2("send_gift_tip")
    var sendGiftTip: String?,
    @o000OO_2("crony_level_disc")
    var kinLevelDisc: String?,
) : BaseBean()
