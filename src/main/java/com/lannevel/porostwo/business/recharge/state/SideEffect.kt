package com.lannevel.porostwo.business.recharge.state

import com.lannevel.poros.entity.BaseBean

/**
 * 副作用
 */
sealed class SideEffect : BaseBean() {
    // 创建订单
    object CreateOrder : SideEffect()
    // 重新创建订单
    object ReCreateOrder : SideEffect()
    // 支付订单
    object PayOrder : SideEffect()
    // 查询订单
    object QueryOrder : SideEffect()
    // 结果订单
    object ResultOrder : SideEffect()
    // 完成后
    object FinishOrder : SideEffect()
}
