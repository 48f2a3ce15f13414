/*
 * Five recharge states as singleton objects under a sealed BaseBean subclass, so any when over
 * RechargeState can be exhaustive without an else branch.
 */
package com.lannevel.porostwo.business.recharge.state

import com.lannevel.poros.entity.BaseBean

sealed class RechargeState : BaseBean() {
    // 空
    object EmptyState : RechargeState()

    // 创建订单
    object OrderCreateState : RechargeState()

    // 支付
    object OrderPayState : RechargeState()

    // 查询订单结果
    object OrderQueryState : RechargeState()

    // 订单结果
    object OrderResultState : RechargeState()
}
