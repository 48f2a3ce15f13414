package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 预付龙珠信息
 */

data class AdvanceInfoBean(
    val point: String? = null,
    val rmb: String? = null,
    @SerializedName("valid_point")
    val todayPoint: String? = "",
    @SerializedName("valid_rmb")
    val todayRmb: String? = "",
    @SerializedName("tip_msg")
    val tipMsg: String? = "",

    @SerializedName("monthly_earned_point")
    val monthlyEarnedPoint: String? = "",
    @SerializedName("monthly_earned_rmb")
    val monthlyEarnedRmb: String? = "",
    @SerializedName("monthly_earned_tip_msg")
    val monthlyEarnedTip: String? = "",
    @SerializedName("freezed_point")
    val freezedPoint: String? = "",
    @SerializedName("freezed_rmb")
    val freezedRmb: String? = "",
    @SerializedName("freezed_point_tip_msg")
    val freezedPointTip: String? = "",
    /**
     * 是否隐藏返点金额
     */
    @SerializedName("hide_exchange_amount")
    val hideExchangeAmount: Boolean? = null,
    /**
     * 可兑换下注金
     */
    @SerializedName("exchange_item_list")
    val exchangeItemList: MutableList<ExchangeItemBean>? = null
) : BaseBean() {


}
