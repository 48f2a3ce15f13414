/*
 * Game team message holding two integers. packData and parseData use the same private key
 * constants, so their keys stay in step.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class SmallGameCreateTeamAttachment(action: String) : CustomAttachment(action) {

    companion object {
        const val SEND_GAME_STATUS = "SEND_GAME_STATUS"
    }
    private val KEY_MSG_TYPE = "msg_type"
    private val KEY_INVITE_ID = "invite_id"

    var msgType = 0
    var inviteId = 0

    override fun packData(): JSONObject {
        val json = JSONObject()
        json[KEY_MSG_TYPE] = msgType
        json[KEY_INVITE_ID] = inviteId
        return json
    }

    override fun parseData(data: JSONObject?) {
        // A missing key gives 0 through getIntValue, and null data gives 0 through the elvis
        // fallback.
        msgType = data?.getIntValue(KEY_MSG_TYPE) ?: 0
        inviteId = data?.getIntValue(KEY_INVITE_ID) ?: 0
    }
}
