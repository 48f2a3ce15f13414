/*
 * Describes one pack item read from JSON by Gson. Each @SerializedName maps a snake_case key onto
 * a camelCase property. Every field is nullable and defaults to null, so a key missing from the
 * payload leaves its property null.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName

/**
 * All parameters have defaults, so PackItem() can be built with no arguments;
 * PackItemTemp.toPackItem relies on this and then assigns each field.
 */
data class PackItem(
    @SerializedName("gift_id")
    var giftId: Int? = null,
    @SerializedName("gift_type")
    var giftType: Int? = null,
    @SerializedName("icon")
    var icon: String? = null,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("number")
    var number: Int? = null,
    @SerializedName("value")
    var value: Int? = null,
    @SerializedName("original_price")
    var originalPrice: Int? = null,
    @SerializedName("right_top_text")
    var rightTopText: String? = null,
    @SerializedName("expire_text")
    var expireText: String? = null,
    @SerializedName("sub_type")
    var subType: String? = null,
    @SerializedName("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null
) {
    companion object {

        // 道具类型
        const val GIFT_TYPE_PROPS = 3

    }
}
