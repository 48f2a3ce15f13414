/*
 * Describes one item of a gift result, with each snake_case key mapped for both fastjson and Gson
 * so that either parser fills the same fields.
 */
package com.lannevel.porostwo.business.dress.lottery

import com.alibaba.fastjson.annotation.JSONField
import com.lannevel.poros.entity.BaseBean
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.google.gson.annotations.SerializedName

class AvatarGiftResultItemInfo : BaseBean() {

    @JSONField(name = "animation_name")
    @SerializedName(value = "animation_name")
    var animName: String? = null

    var icon: String? = null

    @JSONField(name = "avatar_frame_details")
    @SerializedName(value = "avatar_frame_details")
    var avatarFrameInfo: AvatarFrameInfo? = null

    /**
     * This field is non-null with a false default, so a missing is_pag reads the same as false.
     */
    @JSONField(name = "is_pag")
    @SerializedName(value = "is_pag")
    var isPag: Boolean = false

    /**
     * 礼物数量
     */
    var count: Int = 0

    /**
     * 礼物id
     */
    @JSONField(name = "item_id")
    @SerializedName(value = "item_id")
    var itemId: Int = 0

    /**
     * This field has no name annotation, so both parsers match it by its property name.
     */
    var name: String? = null

    /**
     * 有效时间(天)
     */
    @JSONField(name = "hold_days")
    @SerializedName(value = "hold_days")
    var lotteryValidTime: Int? = null

    /**
     * This is a plain string rather than an enum, so values other than the AvatarGiftResultInfo
     * constants avatar_frame and bubble are kept as received.
     */
    @JSONField(name = "prop_type")
    @SerializedName(value = "prop_type")
    var propType: String? = null

}
