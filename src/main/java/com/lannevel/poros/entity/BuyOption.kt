package com.lannevel.poros.entity

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Only id has a default; the remaining nullable fields must be passed explicitly.
 */
data class BuyOption(
    val id: Int = 0,
    @o000OO_2("get_name")
    val getName: String?,
    @o000OO_2("send_name")
    val sendName: String?,
    @o000OO_2("price") val price: Int?
    )
