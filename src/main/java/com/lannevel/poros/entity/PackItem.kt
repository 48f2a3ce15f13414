package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Every field is nullable with a default, so PackItem() can be built empty and filled one field at
 * a time, as toPackItem does.
 */
data class PackItem(
    @o000OO_2("gift_id")
    var giftId: Int? = null,
    @o000OO_2("gift_type")
    var giftType: Int? = null,
    @o000OO_2("icon")
    var icon: String? = null,
    @o000OO_2("name")
    var name: String? = null,
    @o000OO_2("number")
    var number: Int? = null,
    @o000OO_2("value")
    var value: Int? = null,
    @o000OO_2("original_price")
    var originalPrice: Int? = null,
    @o000OO_2("right_top_text")
    var rightTopText: String? = null,
    @o000OO_2("expire_text")
    var expireText: String? = null,
    @o000OO_2("sub_type")
    var subType: String? = null,
    @o000OO_2("avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null
) {
    companion object {

        // 道具类型
        const val GIFT_TYPE_PROPS = 3

    }
}
