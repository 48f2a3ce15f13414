/*
 * Gson-mapped account balance response; @SerializedName maps snake_case keys onto camelCase
 * fields, while unannotated fields use their own names as keys.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class AccountBalanceInfo: BaseBean() {
    /**
     * Non-null, so it stays 0 when the key is absent.
     */
    var balance: Long = 0
    @SerializedName(value = "withdraw_balance_release")//今日可提现余额
    var canWithdrawToday: Long? = null
    @SerializedName(value = "withdraw_balance_release_text")
    var canWithdrawTodayText: String? = null
    var earning_today: String? = null
    @SerializedName(value = "has_withdraw_amt_today")
    var hasWithdrawAmtToday: Float? = null
    /**
     * Each withdraw tab holds a cash amount, its description and a selection flag.
     */
    var withdraw_tabs: List<WithdrawTabsBean>? = null
    @SerializedName(value = "tip_boundary")
    var tipBoundary: Float? = null
    @SerializedName(value = "valid_point")
    var points: String? = null

    class WithdrawTabsBean {
        var cash = 0
        var desc: String? = null
        var isSelected = false
    }
}
