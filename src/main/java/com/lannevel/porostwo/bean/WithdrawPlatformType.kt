/*
 * String identifiers that WithdrawPlatform compares with its server-supplied platform field.
 */
package com.lannevel.porostwo.bean

/**
 * 提现平台标识（与服务端 [WithdrawPlatform.platform] 字段保持一致）
 */
object WithdrawPlatformType {
    const val YUN_ZHANG_HU = "yunzhanghu"
    const val GAN_EN = "ganen"
}
