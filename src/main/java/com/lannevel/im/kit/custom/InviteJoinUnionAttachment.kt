/*
 * Holds a union invite on top of CommonStatusAttachment. It adds an invite id, two texts and a
 * room id, and packs and parses them under the same four keys.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

class InviteJoinUnionAttachment constructor(action: String?) : CommonStatusAttachment(action) {

    companion object {
        const val ACTION_INVITE_JOIN_UNION = "INVITE_JOIN_UNION"
        const val WAIT = 1
    }

    /**
     * These fields start as empty strings, but parseData sets them to null when data is null or a
     * key is missing.
     */
    var inviteId: String? = ""

    var cText: String? = ""

    var bText: String? = ""
    var roomId: String? = ""

    override fun packData(): JSONObject {
        return JSONObject().apply {
            put("status", status)
            put("msg_id", msgId)
            put("invite_id", inviteId)
            put("c_text", cText)
            put("b_text", bText)
            put("room_id", roomId)
        }
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        inviteId = data?.getString("invite_id")
        cText = data?.getString("c_text")
        bText = data?.getString("b_text")
        roomId = data?.getString("room_id")
    }
}
