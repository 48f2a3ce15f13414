/*
 * Carries an outgoing air-drop message. packData writes the message id, the air-drop id and a
 * nested SendAirDropBean under three keys, and parseData reads each one back.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.SendAirDropBean

class FamilySendAirDropAttachment(action: String) : CustomAttachment(action) {

    // 消息id
    var msgId: String? = null

    // 发送详情
    var sendDetail: SendAirDropBean? = null

    var airdrop_id: String? = null

    // json keys
    private val KEY_MSG_ID = "msg_id"
    private val KEY_SEND_DETAIL = "send_detail"
    private val KEY_AIRDROP_ID = "airdrop_id"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_MSG_ID] = msgId
        jsonData[KEY_SEND_DETAIL] = sendDetail
        jsonData[KEY_AIRDROP_ID] = airdrop_id
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // An absent key leaves the matching field null. sendDetail is mapped from the nested
        // object by fastjson.
        msgId = data.getString(KEY_MSG_ID)
        airdrop_id = data.getString(KEY_AIRDROP_ID)
        sendDetail = data.getObject(KEY_SEND_DETAIL, SendAirDropBean::class.java)
    }

    companion object {
        // 空投消息
        const val ACTION_SEND_AIR_DROP = "511"
    }
}
