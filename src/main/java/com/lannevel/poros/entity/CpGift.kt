/*
 * Gson maps a gift response into this data class: each annotated property reads the snake_case
 * JSON key, and list and cp_blind_box_desc match by their own names.
 */
package com.lannevel.poros.entity

import com.lannevel.porostwo.bean.GiftItem
import com.google.gson.annotations.SerializedName

data class CpGift(
    var list: ArrayList<GiftItem>,
    var cp_blind_box_desc: String,
    @SerializedName("vip_gift_list")
    var vipGiftList: List<GiftItem>? = null,
    @SerializedName("cp_blind_info")
    var cpBlindInfo: CpBlindInfo? = null,
    @SerializedName("gift_list")
    var giftList: List<GiftItem>? = null,
    @SerializedName("is_crony_xinwu_test")
    var isCronyXinwuTest: Boolean? = false
) : BaseBean()
