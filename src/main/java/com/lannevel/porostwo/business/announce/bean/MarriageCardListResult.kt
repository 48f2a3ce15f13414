/*
 * Gson-mapped page of marriage cards along with the server's time; list is null when the response
 * omits it.
 */
package com.lannevel.porostwo.business.announce.bean

import com.lannevel.poros.entity.BaseBean
import com.google.gson.annotations.SerializedName

/**
 * 结婚卡列表结果。
 */
class MarriageCardListResult : BaseBean() {

    @SerializedName(value = "server_time")
    var serverTime: Long = 0L

    var list: List<MarriageCard>? = null
}
