package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Coins and points default to empty strings, not null, unlike luck_list.
 */
data class RedPacketRecordBean(
    @o000OO_2("user_gift_coins")
    var user_gift_coins: String? = "",
    @o000OO_2("user_points")
    var user_points: String? = "",
    @o000OO_2("luck_list")
    var luck_list: MutableList<ItemBean>? = null
): BaseBean()
