/*
 * Collects the verification and binding flags, explanation text, login source and channel ids,
 * plus nested cash and candy details, with snake_case property names matching JSON keys.
 */
package com.lannevel.poros.entity

class WithdrawalInfo() : BaseBean() {
    class CashInfoBean {
        /**
         * The balance appears twice, as a Double here and an Int below, and nothing here links
         * them.
         */
        var cash_balance_yuan = 0.0
        var cash_balance = 0
        var withdraw_denomination_info_list: List<WithdrawBalanceBean>? = null

        class WithdrawBalanceBean {
            var cash = 0
            var cash_str: String? = null
            var cash_to_coin = 0
        }

    }

    /**
     * Candy count and conversion values are strings, not numbers.
     */
    class CandyInfoBean {
        var candy_count: String? = null
        var candy_to_coin: String? = null
        var candy_to_cash: String? = null
    }

    var certification = false
    var is_bind_wechat = false
    var explanation: String? = null
    var cash_info: CashInfoBean? = null
    var candy_info: CandyInfoBean? = null
    var login_from: String? = null
    var withdraw_channels: List<Int>? = null
}
