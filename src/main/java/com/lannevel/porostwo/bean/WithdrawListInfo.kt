/*
 * Holds one withdrawal option: an integer amount, a title, a withdraw_type string, and nullable
 * is_withdraw and isSelect flags.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

data class WithdrawListInfo(var amount: Int = 0,
                            var title: String? = "",
                            var withdraw_type: String = "",
                            var is_withdraw: Boolean? = false,
                            var isSelect: Boolean? = false) : BaseBean()
