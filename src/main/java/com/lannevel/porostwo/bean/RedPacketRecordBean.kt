/*
 * Two totals kept as strings that default to empty, plus a list of ItemBean entries; each
 * SerializedName key equals its property name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class RedPacketRecordBean(
    @SerializedName("user_gift_coins")
    var user_gift_coins: String? = "",
    @SerializedName("user_points")
    var user_points: String? = "",
    @SerializedName("luck_list")
    var luck_list: MutableList<ItemBean>? = null
): BaseBean()
