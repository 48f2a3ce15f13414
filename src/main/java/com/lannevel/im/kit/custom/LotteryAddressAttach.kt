/*
 * Carries a lottery record id and a lottery name under a fixed action and type. packData writes
 * them and parseData reads them back under the same keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 收货地址通知
 */
class LotteryAddressAttach : CustomAttachment("VOICE_CHANNEL_ACTION", TYPE) {
    companion object {
        const val TYPE = "lottery_notify_da_jiang"
    }

    var rec_id: String? = ""
    var lottery_name: String? = ""

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["rec_id"] = rec_id
        data["lottery_name"] = lottery_name
        return data
    }

    override fun parseData(data: JSONObject?) {
        // A null payload or a missing key sets the field to null, which replaces the empty-string
        // default.
        rec_id = data?.getString("rec_id")
        lottery_name = data?.getString("lottery_name")
    }
}
