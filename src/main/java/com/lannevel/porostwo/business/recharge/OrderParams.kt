/*
 * Carries the amount, recharge type and optional extra fields for an order.
 */
package com.lannevel.porostwo.business.recharge

import com.lannevel.poros.entity.BaseBean

data class OrderParams(
    val amount: Int,
    val rechargeType: Int,
    val extra: Map<String, Any>? = null,
) : BaseBean()
