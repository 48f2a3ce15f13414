/*
 * Carries a chat-message reward as three strings stored under fixed JSON keys.
 */
package com.lannevel.porostwo.nim.attachmentv2.p2p.quickmatch

import com.alibaba.fastjson.JSONObject
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMsgAttachmentV2

/**
 * 聊天消息点赞打赏消息
 */
class BonusMessageAttachment(override var actionCode: String, override var scene: String) : JQIMMsgAttachmentV2(actionCode, scene) {
    /**
     * 被打赏消息的ID
    */
    var msgId: String? = null

    /**
     * 打赏用户 ID
     */
    var msgSendUserId: String? = null

    /**
     * 打赏金额
     */
    var point: String? = null
    /**
     * Keys differ from field names: point becomes points and msgSendUserId becomes from_user_id.
     */
    override fun packChildAttachData(): JSONObject = JSONObject().apply {
        put("msg_id", msgId)
        put("points", point)
        put("from_user_id", msgSendUserId)
    }

    /**
     * Reads the same keys back, so {"points":"10","from_user_id":"u7"} gives point "10" and
     * msgSendUserId "u7", and a missing key leaves null.
     */
    override fun parseChildData(data: JSONObject) {
        msgId = data.getString("msg_id")
        point = data.getString("points")
        msgSendUserId = data.getString("from_user_id")
    }
}
