/*
 * Withdrawal list plus red_cash_balance, the withdrawable amount, which defaults to 0.0 but is
 * nullable.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import java.util.ArrayList

data class WithdrawInfo(
    var withdraw_list: ArrayList<WithdrawListInfo>? = null,
    //可提现金额
    var red_cash_balance: Double? = 0.0
) : BaseBean()
