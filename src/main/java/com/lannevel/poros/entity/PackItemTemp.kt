/*
 * Mirrors PackItem, with each property named exactly after its JSON key, so it can be filled
 * without @SerializedName annotations; toPackItem then copies every field one to one into a
 * PackItem.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.AvatarFrameInfo

data class PackItemTemp(
    var gift_id: Int? = null,
    var gift_type: Int? = null,
    var icon: String? = null,
    var name: String? = null,
    var number: Int? = null,
    var value: Int? = null,
    var original_price: Int? = null,
    var right_top_text: String? = null,
    var expire_text: String? = null,
    var sub_type: String? = null,
    var avatar_frame_details: AvatarFrameInfo? = null
) {
    /**
     * Builds a PackItem with all defaults null, then assigns all eleven fields, so a null here
     * stays null in the result. avatar_frame_details is assigned by reference, so both objects
     * share the same AvatarFrameInfo instance.
     */
    fun toPackItem(): PackItem {
        val packItem = PackItem()
        packItem.giftId = this.gift_id
        packItem.giftType = this.gift_type
        packItem.icon = this.icon
        packItem.name = this.name
        packItem.number = this.number
        packItem.value = this.value
        packItem.originalPrice = this.original_price
        packItem.rightTopText = this.right_top_text
        packItem.expireText = this.expire_text
        packItem.subType = this.sub_type
        packItem.avatarFrameInfo = this.avatar_frame_details
        return packItem;
    }
}
