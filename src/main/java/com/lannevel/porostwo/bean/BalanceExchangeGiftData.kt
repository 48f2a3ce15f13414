/*
 * Gson-mapped exchange data with gift items, cash and text fields. @SerializedName binds the
 * snake_case keys, and moneyToCoin falls back to 0.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

import com.google.gson.annotations.SerializedName

data class BalanceExchangeGiftData(
    var items: MutableList<BalanceGiftItem>? = null,
    var cash: String? = null,
    var desc: String? = null,
    @SerializedName("exchange_rate_desc")
    var exchangeRateDesc: String? = null,
    @SerializedName("money_to_coin")
    var moneyToCoin: Int = 0
) : BaseBean()
