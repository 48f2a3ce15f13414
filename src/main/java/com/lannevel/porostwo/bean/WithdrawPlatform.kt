/*
 * Describes a withdrawal platform as received from the server, with computed properties that
 * compare the raw platform and sign_status fields against the WithdrawPlatformType and
 * WithdrawSignStatus constants.
 */
package com.lannevel.porostwo.bean

/**
 * 提现平台
 *
 * [sign_status] 取值见 [WithdrawSignStatus]
 */
class WithdrawPlatform {

    /** 服务端原始字段 name */
    var name: String? = null

    /** 服务端原始字段 platform；用 [WithdrawPlatformType.YUN_ZHANG_HU] / GAN_EN 判断 */
    var platform: String? = null

    /** 手续费（单位 万分比） */
    var fee_rate_basis_points: Int = 0

    /** 签约状态，参考 [WithdrawSignStatus] */
    var sign_status: Int = WithdrawSignStatus.UNSIGNED

    /** 是否启用 */
    var enabled: Boolean = false

    /** 支持的提现渠道列表 */
    var withdraw_channels: List<Int>? = null

    /**
     * Converts basis points to a percent by dividing by 100, so 250 becomes 2.5.
     */
    val feeRatePercent: Float get() = fee_rate_basis_points / 100f

    val isUnsigned: Boolean get() = sign_status == WithdrawSignStatus.UNSIGNED
    val isSigning: Boolean get() = sign_status == WithdrawSignStatus.SIGNING
    val isSigned: Boolean get() = sign_status == WithdrawSignStatus.SIGNED

    val isYunZhangHu: Boolean get() = platform == WithdrawPlatformType.YUN_ZHANG_HU
    val isGanEn: Boolean get() = platform == WithdrawPlatformType.GAN_EN

    /**
     * Returns false when withdraw_channels is null, not only when the channel is missing from the
     * list.
     */
    fun supportsChannel(channel: Int): Boolean = withdraw_channels?.contains(channel) == true
}
