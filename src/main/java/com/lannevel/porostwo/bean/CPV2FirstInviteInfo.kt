/*
 * Carries one gift plus the target user's details for a first invitation, with JSON keys bound to
 * backing fields through field-targeted annotations.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * canInvite and xinwuCronyCardImg default to null, while the other strings default to empty, so
 * their absence reads as null.
 */
class CPV2FirstInviteInfo(
    @field:SerializedName("gift_info")
    var giftItem: GiftItem? = null,

    @field:SerializedName("cp_together_days")
    var cpTogetherDays: Int? = 0,

    @field:SerializedName("target_avatar_url")
    var targetAvatarUrl: String? = "",

    @field:SerializedName("target_user_id")
    var targetUserId: String? = "",

    @field:SerializedName("target_nick_name")
    var targetNickName: String? = "",

    @field:SerializedName("cp_gift_bg_img")
    var cpGiftBgImg: String? = "",

    @field:SerializedName("can_invite")
    var canInvite: Boolean? = null,

    @field:SerializedName("xinwu_crony_card_img")
    var xinwuCronyCardImg: String? = null
) : BaseBean()
