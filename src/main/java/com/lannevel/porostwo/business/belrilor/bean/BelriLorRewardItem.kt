package com.lannevel.porostwo.business.belrilor.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * itemId is a String here, unlike the Int giftId in BelriLorPackItem.
 */
class BelriLorRewardItem : BaseBean() {

    @o000OO_2("item_icon")
    var itemIcon: String = ""

    @o000OO_2("item_id")
    var itemId: String = ""

    @o000OO_2("item_name")
    var itemName: String = ""

    @o000OO_2("item_value")
    var itemValue: Int = 0
}
