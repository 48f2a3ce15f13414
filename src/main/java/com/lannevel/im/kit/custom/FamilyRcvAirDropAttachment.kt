/*
 * Carries a received air-drop payload as a custom message attachment, with packData writing
 * sendDetail under the send_detail key and parseData reading it back.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject
import com.lannevel.im.kit.bean.AirDropRcvBean

class FamilyRcvAirDropAttachment(action: String) : CustomAttachment(action) {

    // 消息id
    var msgId: String? = null

    // 发送详情
    var sendDetail: AirDropRcvBean? = null

    // json keys
    private val KEY_SEND_DETAIL = "send_detail"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_SEND_DETAIL] = sendDetail
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        // sendDetail becomes null when the key is absent; otherwise fastjson maps the nested
        // object into AirDropRcvBean by property name.
        sendDetail = data.getObject(KEY_SEND_DETAIL, AirDropRcvBean::class.java)
    }

    companion object {
        const val ACTION_RCV_AIR_DROP = "512"
    }
}
