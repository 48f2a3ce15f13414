/*
 * Carries a recharge outcome's coin value and builds failure results.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class RechargeResultInfo(
    val coin: String? = null
) : BaseBean() {
    companion object {
        /**
         * Leaves coin null and sets only the inherited code and msg.
         */
        fun getErrorResult(code: Int, msg: String): RechargeResultInfo {
            return RechargeResultInfo().apply {
                this.code = code
                this.msg = msg
            }
        }
    }
}
