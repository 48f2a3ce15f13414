/*
 * Holds the refund_id value from JSON, which stays null when the key is missing.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class CreateRefundInfo : BaseBean() {
    @SerializedName("refund_id")
    var refundId: String? = null
}
