/*
 * One gift entry whose amounts stay strings. isActive has no annotation, so it maps by its own
 * name and defaults to false.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName

data class BalanceGiftItem(
    var cost: String? = null,
    var id: String? = null,
    @SerializedName("gift_coin_amount")
    var giftCoinAmount: String? = null,
    var icon: String? = null,
    @SerializedName("list_price")
    var listPrice: String? = null,
    var isActive: Boolean = false
)
