/*
 * Carries the rain-finished notice text and a tiger_id string. packData writes both under fixed
 * keys, and parseData reads them back with getString.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

// 红包雨结束通知消息
class FamilyRedPacketRainFinishNotifyMsgAttachment(action: String) : CustomAttachment(action) {

    var content: String? = null
    var tiger_id: String? = null

    // json keys
    private val KEY_CONTENT = "content"
    private val KEY_TARGER_ID = "tiger_id"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_CONTENT] = content
        jsonData[KEY_TARGER_ID] = tiger_id
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // getString returns null for an absent key, so either field may be null after parsing,
        // replacing any earlier value.
        content = data.getString(KEY_CONTENT)
        tiger_id = data.getString(KEY_TARGER_ID)
    }

    companion object {
        // 红包雨结束通知消息
        const val ACTION_FAMILY_RED_PACKET_RAIN_FINISH_SYSTEM_MSG = "571"
    }
}
