/*
 * Holds an update to a team invite on top of CommonStatusAttachment, and carries only the status,
 * message id and invite id.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

open class InviteAddFamilyTeamUpdateAttachment constructor(action: String) : CommonStatusAttachment(action) {

    override fun packData(): JSONObject {
        val jsonObject = JSONObject()
        jsonObject.put("status",status)
        jsonObject.put("msg_id",msgId)
        jsonObject.put("invite_id",inviteId)
        return jsonObject
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        // This runs after super.parseData, so the value from message_id overwrites msgId. packData
        // writes it back under msg_id, not message_id.
        msgId = data?.getString("message_id")
        inviteId = data?.getString("invite_id")
    }

    //邀请ID
    var inviteId:String? = null

    companion object {
        //STATUS_INVITE 邀请
        val STATUS_INVITE = 1

        //STATUS_ACCEPT 同意
        val STATUS_ACCEPT = 2

        //STATUS_REFUSE 拒绝
        val STATUS_REFUSE = 3

        //STATUS_OUT_TIME 过期
        val STATUS_OUT_TIME = 4
    }

}
