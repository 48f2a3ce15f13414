/*
 * Result body whose only own field is the recalled_commission_text message, mapped to
 * recalledCommissionText.
 */
package com.lannevel.porostwo.bean

import com.google.gson.annotations.SerializedName
import com.lannevel.poros.entity.BaseBean

class WithdrawGiftResult : BaseBean() {

    @SerializedName("recalled_commission_text")
    var recalledCommissionText: String? = null
}
