/*
 * Unlock cost values read from JSON by Gson under the serialized keys, each defaulting to 0.
 */
package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

class UnlockCloseFriendInfo(
    @SerializedName("coin_from_cash") val coinFromCash: Int = 0,
    @SerializedName("cash_cost") val cashCost: Int = 0,
    @SerializedName("cash_cost_ori") val cashCostOri: Int = 0
) : BaseBean()
