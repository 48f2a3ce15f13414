package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Shares most fields with CPV2FirstInviteInfo but carries a gift list; gifts is null, not empty,
 * when unset.
 */
class CPV2RelationAndGiftInfo(
    @field:o000OO_2("gift_list")
    var gifts: List<GiftItem>? = null,

    @field:o000OO_2("cp_together_days")
    var cpTogetherDays: Int? = 0,

    @field:o000OO_2("target_avatar_url")
    var targetAvatarUrl: String? = "",

    @field:o000OO_2("target_user_id")
    var targetUserId: String? = "",

    @field:o000OO_2("target_nick_name")
    var targetNickName: String? = "",

    @field:o000OO_2("cp_icon")
    var cpIcon: String? = ""
) : BaseBean()
