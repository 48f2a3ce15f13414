/*
 * Custom IM attachment for action 5525 carrying one text field, desc, read from and written back
 * to a JSON payload under the same key.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment

class BanquetEventAttachment(val action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION = "5525"
    }

    var desc: String? = ""

    override fun parseData(data: JSONObject?) {
        desc = data?.getString("desc")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["desc"] = desc
        return data
    }
}
