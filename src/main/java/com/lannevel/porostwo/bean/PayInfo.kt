/*
 * Payment response with recharge data, an order id read from JSON key order_id, and an isSandPay
 * flag serialized under its own name.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

data class PayInfo(
    val recharge_data: RechargeData? = null,
    @SerializedName("order_id")
    val orderId :String? = null,
    var isSandPay: Boolean = false
) : BaseBean()
