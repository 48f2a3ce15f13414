package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * No defaults, so days and price must be passed, even as null.
 */
data class PurchaseOption(
    @o000OO_2("days") var days: Int?,
    @o000OO_2("price") var price: Int?
)
