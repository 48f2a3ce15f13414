/*
 * Describes one item from JSON via Gson: its buy options, hold days, icon, price and nested frame
 * details. The companion object keeps two item-type string constants beside the bean.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName

/**
 * holdDays is a non-null primitive Int while the other fields are nullable, so callers can read it
 * without a null check.
 */
data class AvatarFrame(
        //购买条目
        @SerializedName("buy_options")
        val buyOptions: List<BuyOption>?,
        @SerializedName("hold_days")
        val holdDays: Int,
        @SerializedName("icon")
        val icon: String?,
        //头像框模型
        @SerializedName("avatar_frame_details")
        var avatarFrameInfo: AvatarFrameInfo? = null,
        @SerializedName("item_id")
        val itemId: Int?,
        @SerializedName("item_type")
        val itemType: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: Int?
) {

    companion object {
        const val AVATAR_TYPE_AVTAR_FRAME = "avatar_frame"
        const val AVATAR_TYPE_ACTIVITY = "activity"
    }
}
