/*
 * Custom IM attachment for action 5531 holding one plain text, common_text, copied from the JSON
 * payload and written back under the same key; a missing key gives null.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.custom.CustomAttachment

class GameSystemTextAttachment(val action: String) : CustomAttachment(action) {
    companion object {
        const val ACTION = "5531"
    }

    var commonText: String? = ""

    override fun parseData(data: JSONObject?) {
        commonText = data?.getString("common_text")
    }

    override fun packData(): JSONObject {
        val data = JSONObject()
        data["common_text"] = commonText
        return data
    }
}
