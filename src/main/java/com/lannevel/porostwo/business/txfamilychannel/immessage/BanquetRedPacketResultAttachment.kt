/*
 * Custom IM attachment for action 582 carrying a banquet id, a count and a message through JSON.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment

class BanquetRedPacketResultAttachment(val action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION = "582"
    }

    var banquetId: String? = ""

    var times: Int? = 0
    var msg: String? = ""

    override fun parseData(data: JSONObject?) {
        banquetId = data?.getString("banquet_id")
        // getIntValue gives 0 for a missing key, so times is null only when the payload itself is
        // null.
        times = data?.getIntValue("times")
        // msg is stored under desc, not msg.
        msg = data?.getString("desc")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["banquet_id"] = banquetId
        data["times"] = times
        data["desc"] = msg
        return data
    }
}
