/*
 * Shares the target-user fields of the first-invite model, but holds a gift list and an icon
 * instead of one gift and images.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * gifts defaults to null rather than an empty list.
 */
class CPV2RelationAndGiftInfo(
    @field:SerializedName("gift_list")
    var gifts: List<GiftItem>? = null,

    @field:SerializedName("cp_together_days")
    var cpTogetherDays: Int? = 0,

    @field:SerializedName("target_avatar_url")
    var targetAvatarUrl: String? = "",

    @field:SerializedName("target_user_id")
    var targetUserId: String? = "",

    @field:SerializedName("target_nick_name")
    var targetNickName: String? = "",

    @field:SerializedName("cp_icon")
    var cpIcon: String? = ""
) : BaseBean()
