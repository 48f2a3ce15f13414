/*
 * Invite card attachment that writes its status, message id, expiry time and invite id into a
 * fresh JSON object. When reading, it first delegates to the base parser and then fills the expiry
 * time and invite id.
 */
package com.lannevel.im.kit.custom

import com.alibaba.fastjson.JSONObject

/**
 * 约局小卡片
 */
open class InviteAddCarTeamAttachment : CommonStatusAttachment(INVITE_ADD_CAR_TEAM_ATTACHMENT) {

    var inviteExpireTime: Long? = null
    var inviteId: String? = null

    override fun packData(): JSONObject {
        val data = JSONObject()
        data.put("status", status)
        data.put("msg_id", msgId)
        data.put("invite_expire_time", inviteExpireTime)
        data.put("invite_id", inviteId)
        return data
    }

    override fun parseData(data: JSONObject?) {
        super.parseData(data)
        // A null data object leaves both fields null through the safe calls.
        inviteExpireTime = data?.getLong("invite_expire_time")
        inviteId = data?.getString("invite_id")
    }


    companion object {
        const val INVITE_ADD_CAR_TEAM_ATTACHMENT = "community_p2p_invite_card"

        //约局状态
        val STATUS_INVITE = 1//约局
        val STATUS_ACCEPT = 2//同意
        val STATUS_REFUSE = 3//拒绝
        val STATUS_FAILED = 4//约局过期
    }
}
