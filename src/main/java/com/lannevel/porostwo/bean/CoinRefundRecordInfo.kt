/*
 * Wraps the refund_list array of CoinRefundRecordBean entries; stays null if the key is missing.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CoinRefundRecordInfo : BaseBean() {
    @SerializedName("refund_list")
    var refundList: List<CoinRefundRecordBean>? = null
}
