/*
 * Carries the notice sent when a family red packet rain finishes, with a text and a tiger_id.
 * packData and parseData map these two fields to the "content" and "tiger_id" keys, so a value
 * written by one is read back by the other.
 */
package com.lannevel.porostwo.business.family.tencent.attach

import com.alibaba.fastjson.JSONObject
import com.lannevel.porostwo.business.live.tencent.attach.BaseAttach

class FamilyRedPacketRainFinishNotifyMsgAttach(action: String) : BaseAttach(action) {

    companion object {
        const val ACTION_FAMILY_RED_PACKET_RAIN_FINISH_SYSTEM_MSG = "571"
    }

    private val KEY_CONTENT = "content"
    /**
     * KEY_TARGER_ID holds "tiger_id", which is the key both methods use for the tiger_id field.
     */
    private val KEY_TARGER_ID = "tiger_id"

    var content: String? = null
    var tiger_id: String? = null

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put(KEY_CONTENT, content)
            put(KEY_TARGER_ID, tiger_id)
        }
    }

    override fun parseData(data: JSONObject) {
        content = data.getString(KEY_CONTENT)
        tiger_id = data.getString(KEY_TARGER_ID)
    }
}
