package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * canInvite and xinwuCronyCardImg default to null rather than false or "", so an unset value stays
 * distinguishable; giftItem is a single gift, not a list.
 */
class CPV2FirstInviteInfo(
    @field:o000OO_2("gift_info")
    var giftItem: GiftItem? = null,

    @field:o000OO_2("cp_together_days")
    var cpTogetherDays: Int? = 0,

    @field:o000OO_2("target_avatar_url")
    var targetAvatarUrl: String? = "",

    @field:o000OO_2("target_user_id")
    var targetUserId: String? = "",

    @field:o000OO_2("target_nick_name")
    var targetNickName: String? = "",

    @field:o000OO_2("cp_gift_bg_img")
    var cpGiftBgImg: String? = "",

    @field:o000OO_2("can_invite")
    var canInvite: Boolean? = null,

    @field:o000OO_2("xinwu_crony_card_img")
    var xinwuCronyCardImg: String? = null
) : BaseBean()
