package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * itemId is a String here, unlike the Int giftId in BelriLorPackItem.
 */
class BelriLorRewardItem : BaseBean() {

    @SerializedName("item_icon")
    var itemIcon: String = ""

    @SerializedName("item_id")
    var itemId: String = ""

    @SerializedName("item_name")
    var itemName: String = ""

    @SerializedName("item_value")
    var itemValue: Int = 0
}
