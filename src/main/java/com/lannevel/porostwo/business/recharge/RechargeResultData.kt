/*
 * Describes a recharge result, with every field nullable: order id, amount, coin, uuid and
 * channel.
 */
package com.lannevel.porostwo.business.recharge

import com.lannevel.poros.entity.BaseBean

data class RechargeResultData(
    val orderId: String?,
    val amount: Int?,
    val coin: String?,
    val uuid: Long?,
    val payType: PayType?,
) : BaseBean()
