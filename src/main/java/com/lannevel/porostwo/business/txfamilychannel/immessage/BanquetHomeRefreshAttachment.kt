/*
 * Custom IM attachment for action 5526 that maps a banquet id, start time and time interval
 * between snake_case JSON keys and properties; parseData and packData use the same three keys.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment

class BanquetHomeRefreshAttachment(val action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION = "5526"
    }

    var banquetStartTime: String? = null
    var banquetId: String? = null
    var banquetTimeInterval: Long = 0

    override fun parseData(data: JSONObject?) {
        banquetStartTime = data?.getString("banquet_start_time")
        banquetId = data?.getString("banquet_id")
        // A missing key and a null payload both yield 0.
        banquetTimeInterval = data?.getLong("banquet_time_interval") ?: 0
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["banquet_start_time"] = banquetStartTime
        data["banquet_id"] = banquetId
        data["banquet_time_interval"] = banquetTimeInterval
        return data
    }
}
