package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only holdDays is a required non-null value; avatarFrameInfo is the only var and may be set after
 * construction.
 */
data class AvatarFrame(
        //购买条目
        @o000OO_2("buy_options")
        val buyOptions: List<BuyOption>?,
        @o000OO_2("hold_days")
        val holdDays: Int,
        @o000OO_2("icon")
        val icon: String?,
        //头像框模型
        @o000OO_2("avatar_frame_details")
        var avatarFrameInfo: AvatarFrameInfo? = null,
        @o000OO_2("item_id")
        val itemId: Int?,
        @o000OO_2("item_type")
        val itemType: String?,
        @o000OO_2("name")
        val name: String?,
        @o000OO_2("price")
        val price: Int?
) {

    /**
     * Known itemType strings.
     */
    companion object {
        const val AVATAR_TYPE_AVTAR_FRAME = "avatar_frame"
        const val AVATAR_TYPE_ACTIVITY = "activity"
    }
}
