/*
 * Attachment for action 5666 that keeps the incoming JSON object and its string form; packData
 * returns an empty object, so none of the parsed content is written back.
 */
package com.lannevel.porostwo.business.txfamilychannel.immessage

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class WatchUserChangeAttachment(action: String) : BaseAttach(action) {
    companion object {
        const val ROOM_WATCH_LIST_CHANG = "5666"
    }

    var jsonObj: JSONObject? = null
    var messageStr: String? = null

    override fun parseData(data: JSONObject) {
        jsonObj = data
        messageStr = jsonObj.toString()
    }

    override fun packData(): JSONObject = JSONObject()
}
