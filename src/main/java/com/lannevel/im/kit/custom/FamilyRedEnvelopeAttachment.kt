/*
 * Wraps a red-envelope card as a custom attachment whose JSON holds one nested packet_detail
 * object. packData and parseData convert between that object and PacketDetail, and the companion
 * holds the action codes for card and state messages.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class FamilyRedEnvelopeAttachment(action: String) : CustomAttachment(action) {

    // 红包详情
    var packetDetail: PacketDetail? = null

    // json keys
    private val KEY_PACKET_DETAIL = "packet_detail"

    override fun packData(): JSONObject {
        val jsonData = JSONObject()
        jsonData[KEY_PACKET_DETAIL] = packetDetail
        return jsonData
    }

    override fun parseData(data: JSONObject) {
        packetDetail = data.getObject(KEY_PACKET_DETAIL, PacketDetail::class.java)
    }

    /**
     * Property names match the JSON keys exactly, so fastjson fills them directly, and any key
     * missing from the payload keeps its default. For example, status stays -1, outside the
     * documented 0 to 3 states.
     */
    class PacketDetail {
        var packet_id: String? = null
        var desc: String? = null
        var status_str: String? = null

        /**
         * 0(可抢)/1(未打开)/2(已抢)/3(被抢完)
         */
        var status = -1
    }

    companion object {
        // 红包卡片消息
        const val ACTION_FAMILY_RED_ENVELOPE = "510"

        // 红包状态消息
        const val ACTION_FAMILY_RED_ENVELOPE_STATE = "514"
    }
}
