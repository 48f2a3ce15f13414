/*
 * Holds a watched order's ID and state as nullable strings, mapped from the order_id and state
 * keys.
 */
package com.lannevel.porostwo.business.zalvenia.contribution.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class NormalGameActivityWatchedOrder : BaseBean() {

    @SerializedName("order_id")
    var orderId: String? = null

    var state: String? = null
}
