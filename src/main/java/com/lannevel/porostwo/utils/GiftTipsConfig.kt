package com.lannevel.porostwo.utils

/** The texts of the notice shown when a send fails for lack of the gift (code 21003). */
object GiftTipsConfig {
    fun notEnoughTitle(): String = "提示"

    fun notEnoughContent(): String = "礼物不足，赠送失败"
}
