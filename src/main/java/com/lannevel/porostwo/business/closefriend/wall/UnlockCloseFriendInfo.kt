package com.lannevel.porostwo.business.closefriend.wall

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName as o000OO_2

/**
 * Each amount defaults to 0 when built without that field.
 */
class UnlockCloseFriendInfo(
    @o000OO_2("coin_from_cash") val coinFromCash: Int = 0,
    @o000OO_2("cash_cost") val cashCost: Int = 0,
    @o000OO_2("cash_cost_ori") val cashCostOri: Int = 0
) : BaseBean()
