package com.lannevel.porostwo.bean

/**
 * 提现平台签约状态（与服务端 [WithdrawPlatform.sign_status] 字段保持一致）。
 *
 * - [UNSIGNED] 未签约
 * - [SIGNING]  签约中
 * - [SIGNED]   已签约
 */
object WithdrawSignStatus {
    /**
     * These must match the server's numbers. A new platform starts as UNSIGNED.
     */
    const val UNSIGNED = 0
    const val SIGNING = 1
    const val SIGNED = 2
}
