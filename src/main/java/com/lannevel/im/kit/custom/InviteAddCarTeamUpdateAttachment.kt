/*
 * Attachment for updating an invite card's status, written as a JSON object with status, message
 * id and invite id. Parsing runs the base parser first and then sets its own fields.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 更新约局小卡片状态
 */
open class InviteAddCarTeamUpdateAttachment : CommonStatusAttachment(INVITE_ADD_CAR_TEAM_UPDATE_ATTACHMENT) {
    var inviteId: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("status", status)
        data.put("msg_id", msgId)
        data.put("invite_id", inviteId)
        return data
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        inviteId = data?.getString("invite_id")
        // This replaces any msgId the base parser set, and reads message_id, while packData writes
        // the key msg_id.
        msgId = data?.getString("message_id")
    }

    companion object {
        const val INVITE_ADD_CAR_TEAM_UPDATE_ATTACHMENT = "community_p2p_invite_card_update"

        //约局状态
        val STATUS_INVITE = 1//约局
        val STATUS_ACCEPT = 2//同意
        val STATUS_REFUSE = 3//拒绝
        val STATUS_FAILED = 4//约局过期
    }
}
