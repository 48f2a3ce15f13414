/*
 * Integer codes for withdrawal channels, 1 for WeChat and 2 for Alipay, kept as compile-time
 * constants.
 */
package com.lannevel.porostwo.bean

object WithdrawChannel {
    const val WECHAT: Int = 1
    const val ALIPAY: Int = 2
}
