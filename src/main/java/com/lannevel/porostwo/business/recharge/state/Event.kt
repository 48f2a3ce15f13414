/*
 * Five recharge events as singleton objects under a sealed BaseBean subclass, so a when over them
 * can be exhaustive.
 */
package com.lannevel.porostwo.business.recharge.state

import com.lannevel.poros.entity.BaseBean

sealed class Event : BaseBean() {
    // 空
    object OnEmpty : Event()

    // 创建
    object OnOrderCreate : Event()

    // 支付
    object OnOrderPay : Event()

    // 查询
    object OnOrderQuery : Event()

    // 结果
    object OnOrderResult : Event()
}
