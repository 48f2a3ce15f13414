/*
 * Carries the refundable coin amount as text, the refund type labels and a success tip; JSON
 * refund_types fills the shorter property types.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CoinRefundTypes : BaseBean() {
    @SerializedName("refund_coin")
    var refundCoin: String? = null

    @SerializedName("refund_types")
    var types: List<String>? = null

    @SerializedName("succ_tip")
    var succTip: String? = null
}
