package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/** The answer of a cash task's settlement: whether it was settled; [totalMoney] is the amount the caller settled. */
class SettleCashTaskBean(
    @SerializedName("status") var status: Boolean = false,
    var totalMoney: Int = 0
) : BaseBean()
